/*
 * Checks the Phoenix wing and the sprint, jump and step modules worn on suit pieces. It covers who
 * pays for flight in each wing mode, when flight ends, how movement follows module level and
 * config, and that each module is refused beside its stock GTCEu counterpart. takeOff and land
 * drive the player through the tick loop. module() reads the data of slot 0 of a piece, so that
 * slot must hold the module under test. stock() registers GTCEu's own modules under the gtceu
 * namespace once and then reuses them.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.gregtechceu.gtceu.common.module.JetpackModule;
import com.gregtechceu.gtceu.common.module.JumpBoostItemModule;
import com.gregtechceu.gtceu.common.module.SpeedItemModule;
import com.gregtechceu.gtceu.common.module.StepHeightModule;
import com.gregtechceu.gtceu.utils.input.SyncedKeyMappings;

import java.math.BigInteger;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.garvemex.tesla.common.data.item.PhoenixMovementModules;
import net.garvemex.tesla.common.data.item.PhoenixWingModule;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;

import org.junit.jupiter.api.Test;

class WingAndMovementTest {

    /**
     * Looking the id up first lets several tests ask for the same stock module: only the first
     * call registers it, and later calls get the registered instance.
     */
    private static <T extends ItemModule> T stock(String name, Function<ResourceLocation, T> factory) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("gtceu", name);
        // The cast is unchecked, so the factory's type must match whatever is already registered
        // under that id.
        @SuppressWarnings("unchecked") T known = (T) GTRegistries.ITEM_MODULES.get(id);
        return known != null ? known : GTRegistries.ITEM_MODULES.register(id, factory.apply(id));
    }

    private static ModuleContext module(ItemStack piece) {
        // Only the context of slot 0 is read, so on a piece with several modules it covers just
        // the one in that slot.
        return GTCapabilityHelper.getModularItem(piece).getModuleContextForSlot(0);
    }

    private static PhoenixWingModule.WingData wing(ItemStack chest) {
        return module(chest).getData(PhoenixWingModule.WingData.class);
    }

    /** Holds jump in the air: the wings spread. */
    private static void takeOff(Suit suit) {
        // Six blocks above the landing height and off the ground, so the jump press counts as
        // mid-air.
        suit.player.moveTo(0.5, 70, 0.5);
        suit.player.setOnGround(false);
        SyncedKeyMappings.VANILLA_JUMP.setKeyDown(suit.player, true);
        suit.host.tick(1);
        // Releasing after one tick keeps later ticks from seeing a held jump.
        SyncedKeyMappings.VANILLA_JUMP.setKeyDown(suit.player, false);
    }

    private static void land(Suit suit) {
        // Puts the player back at height 64 on the ground for one tick, the tick in which landing
        // is handled.
        suit.player.moveTo(0.5, 64, 0.5);
        suit.player.setOnGround(true);
        suit.host.tick(1);
    }

    @Test
    void basicFlightIsPaidFromTheSuitAndEndsOnLandingUnlessKept() {
        Suit suit = new Suit();
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "phoenix_wing");
        var battery = GTCapabilityHelper.getElectricItem(chest);
        // Charge before take-off; the difference taken below is what flight cost.
        long charge = battery.getCharge();
        takeOff(suit);
        // One tick in takeOff plus nine here makes ten ticks of basicEuPerTick.
        suit.host.tick(9);
        assertTrue(suit.player.getAbilities().flying);
        assertEquals(10 * PhoenixTeslaConfigs.INSTANCE.wingFlight.basicEuPerTick, charge - battery.getCharge());
        land(suit);
        assertFalse(suit.player.getAbilities().flying);
        // With keep set, landing no longer ends flight.
        module(chest).setData(wing(chest).withKeep(true));
        takeOff(suit);
        land(suit);
        assertTrue(suit.player.getAbilities().flying, "keep flying on land");
        // Empties the battery for real: highest tier, transfer limit ignored, not simulated.
        battery.discharge(Long.MAX_VALUE, GTValues.MAX, true, false, false);
        suit.host.tick(1);
        assertFalse(suit.player.getAbilities().flying, "no charge, no flight");
    }

    @Test
    void poweredFlightIsPaidByTheNetworkAndCreativeFlightIsFree() {
        Suit suit = new Suit();
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "phoenix_wing");
        // Mode 1 draws on the network, so take-off fails before any tower exists.
        module(chest).setData(wing(chest).withMode(1));
        takeOff(suit);
        assertFalse(suit.player.getAbilities().flying, "offline network");
        // A formed tower plus a network holding 10,000 brings the network online.
        suit.tower(new net.minecraft.core.BlockPos(0, 60, 0), GTValues.UHV, 1_000_000);
        var net = suit.network(10_000);
        takeOff(suit);
        // One tick in takeOff plus four here makes five ticks of poweredEuPerTick taken from the
        // network.
        suit.host.tick(4);
        assertEquals(BigInteger.valueOf(10_000 - 5 * PhoenixTeslaConfigs.INSTANCE.wingFlight.poweredEuPerTick), net.stored);
        // In mode 2 neither the battery nor the network falls over five more ticks, yet the player
        // keeps flying.
        module(chest).setData(wing(chest).withMode(2));
        long charge = GTCapabilityHelper.getElectricItem(chest).getCharge();
        suit.host.tick(5);
        assertTrue(suit.player.getAbilities().flying);
        assertEquals(charge, GTCapabilityHelper.getElectricItem(chest).getCharge());
        assertEquals(BigInteger.valueOf(10_000 - 5 * PhoenixTeslaConfigs.INSTANCE.wingFlight.poweredEuPerTick), net.stored);
    }

    @Test
    void disablingUnequippingOrAStockJetpackEndWingFlight() {
        Suit suit = new Suit();
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "phoenix_wing");
        takeOff(suit);
        // Disabling the module takes away mayfly, not just flying.
        module(chest).getModule().setEnabled(module(chest), false);
        suit.host.tick(1);
        assertFalse(suit.player.getAbilities().mayfly);
        module(chest).getModule().setEnabled(module(chest), true);
        takeOff(suit);
        // Flight ends on the equipment change itself, with no tick in between.
        suit.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertFalse(suit.player.getAbilities().flying, "unequipped");

        JetpackModule jetpack = stock("jetpack", JetpackModule::new);
        ItemStack withJetpack = Suit.piece(EquipmentSlot.CHEST);
        GTCapabilityHelper.getModularItem(withJetpack).install(jetpack, ItemStack.EMPTY);
        // An empty result means the wing was not installed beside the jetpack.
        assertTrue(Suit.install(withJetpack, "phoenix_wing").isEmpty(), "refused beside a stock flight module");
        ItemStack both = Suit.piece(EquipmentSlot.CHEST, "phoenix_wing");
        // Adding the jetpack after the wing, straight through the modular item, gives a chest with
        // both modules, and the jetpack then wins.
        GTCapabilityHelper.getModularItem(both).install(jetpack, ItemStack.EMPTY);
        suit.player.setItemSlot(EquipmentSlot.CHEST, both);
        takeOff(suit);
        assertFalse(suit.player.getAbilities().flying, "overridden by the jetpack");

        // A player with instabuild and mayfly of their own keeps flying when the chest comes off.
        suit.player.getAbilities().instabuild = suit.player.getAbilities().mayfly = suit.player.getAbilities().flying = true;
        suit.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        assertTrue(suit.player.getAbilities().flying, "a creative player's own flight stays");
    }

    @Test
    void sprintJumpAndStepFollowTheirLevelsAndTheConfig() {
        var cfg = PhoenixTeslaConfigs.INSTANCE.wingFlight;
        Suit suit = new Suit();
        ItemStack legs = suit.wear(EquipmentSlot.LEGS, "phoenix_sprint");
        ItemStack boots = suit.wear(EquipmentSlot.FEET, "phoenix_jump", "phoenix_step");
        var sprintLevel = module(legs).getData(PhoenixMovementModules.LevelData.class);
        // Level 20 is expected to give sprintAccelMax.
        module(legs).setData(sprintLevel.withLevel(20));
        suit.player.setSprinting(true);
        SyncedKeyMappings.VANILLA_FORWARD.setKeyDown(suit.player, true);
        suit.host.tick(1);
        // The server and the client tick both push in this one JVM.
        assertEquals(2 * cfg.sprintAccelMax, suit.player.getZ() - suit.player.zo, 1e-6);
        SyncedKeyMappings.VANILLA_FORWARD.setKeyDown(suit.player, false);
        suit.player.setSprinting(false);
        // Stopping and ticking once clears sprint momentum, so it cannot leak into the jump
        // measured next.
        suit.player.setDeltaMovement(0, 0, 0);
        suit.host.tick(1);

        var jumpLevel = module(boots).getData(PhoenixMovementModules.LevelData.class);
        // Slot 0 of the boots takes level 1, which the assertion below ties to jumpHeightMin.
        module(boots).setData(jumpLevel.withLevel(1));
        suit.player.jumpFromGround();
        suit.host.tick(1);
        assertEquals(suit.player.getAttributeValue(Attributes.JUMP_STRENGTH) + cfg.jumpHeightMin - 0.08, // less gravity
                suit.player.getY() - suit.player.yo, 1e-6);

        // No step level is set, yet the expected height is stepHeightMax.
        assertEquals(cfg.stepHeightMax, suit.player.getAttributeValue(Attributes.STEP_HEIGHT), 1e-6);
        suit.player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        // Without the boots, step height returns to the vanilla player default of 0.6.
        assertEquals(0.6, suit.player.getAttributeValue(Attributes.STEP_HEIGHT), 1e-6);

        ItemStack fastLegs = Suit.piece(EquipmentSlot.LEGS);
        // Each phoenix module is refused on a piece that already carries its stock counterpart:
        // sprint beside speed, jump beside jump boost, step beside step height.
        GTCapabilityHelper.getModularItem(fastLegs).install(stock("speed", SpeedItemModule::new), ItemStack.EMPTY);
        assertTrue(Suit.install(fastLegs, "phoenix_sprint").isEmpty());
        ItemStack stockBoots = Suit.piece(EquipmentSlot.FEET);
        GTCapabilityHelper.getModularItem(stockBoots).install(stock("jump_boost", JumpBoostItemModule::new), ItemStack.EMPTY);
        GTCapabilityHelper.getModularItem(stockBoots).install(stock("step_height", StepHeightModule::new), ItemStack.EMPTY);
        assertTrue(Suit.install(stockBoots, "phoenix_jump").isEmpty());
        assertTrue(Suit.install(stockBoots, "phoenix_step").isEmpty());
    }
}
