/*
 * Exercises each suit module on a live world, checking its effect on health, fire, mob effects,
 * item motion or fluid, the exact energy it spends, and the chat messages the wearer gets. Most
 * tests form a tower at TOWER and seed the team network so modules can draw from it, then tick the
 * host and compare EU figures before and after. The last test covers the query API and the
 * capstone gate, resetting the static gate check in a finally block so the tests that follow see
 * an open gate.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.capability.IElectricItem;
import com.gregtechceu.gtceu.api.item.ElectricItem;
import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;
import com.gregtechceu.gtceu.common.data.GTItems;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.garvemex.tesla.api.CapstoneGate;
import net.garvemex.tesla.api.suite.PhoenixSuiteApi;
import net.garvemex.tesla.api.suite.event.PhoenixLoreScanEvent;
import net.garvemex.tesla.api.suite.event.PhoenixSetBonusEvent;
import net.garvemex.tesla.common.data.item.PhoenixModules;
import net.garvemex.tesla.common.data.item.PhoenixSuiteModules;
import net.garvemex.tesla.common.data.item.PhoenixWingModule;

import org.junit.jupiter.api.Test;

class SuiteModulesTest {

    /**
     * Below the stone floor at y 63, so the tower sits under the player at the world's centre.
     */
    private static final BlockPos TOWER = new BlockPos(0, 60, 0);

    private static IElectricItem battery(ItemStack stack) {
        return GTCapabilityHelper.getElectricItem(stack);
    }

    @Test
    void fullSetGivesTheBonusRegenOnlineAndLessDamage() {
        Suit suit = new Suit();
        List<Boolean> events = new ArrayList<>();
        // The listener goes on the global bus and keeps only this Suit's player, so events from
        // other players are not counted.
        NeoForge.EVENT_BUS.addListener(PhoenixSetBonusEvent.class, e -> {
            if (e.getEntity() == suit.player) events.add(e.isActive());
        });
        suit.wearFullSet();
        // One tick lets the suit notice the full set and post the active event.
        suit.host.tick(1);
        suit.player.hurt(suit.level.damageSources().generic(), 10);
        // A 10-point hit from the full 20 health leaves 11 rather than 10, so the set takes part
        // of the damage.
        assertEquals(11, suit.player.getHealth(), 1e-4);
        suit.host.tick(100);
        // Regeneration needs the network, so without a tower health stays at 11 for 100 ticks.
        assertEquals(11, suit.player.getHealth(), 1e-4, "no regen while the network is offline");
        suit.tower(TOWER, GTValues.UHV, 1_000_000);
        suit.host.tick(100);
        // Once the tower forms, the same 100 ticks add exactly one point.
        assertEquals(12, suit.player.getHealth(), 1e-4);
        suit.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        suit.host.tick(1);
        // Taking off the helmet breaks the set, so the events run true then false and two chat
        // lines follow.
        assertEquals(List.of(true, false), events);
        assertEquals(List.of("§6✦ Phoenix Tech Suite: set bonus active", "§7Phoenix Tech Suite: set bonus lost"), suit.said());
    }

    @Test
    void teslaLinkGuardsTheWearerAndRechargesTheSuitFromTheNetwork() {
        Suit suit = new Suit();
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "tesla_link");
        IElectricItem helmet = battery(suit.wear(EquipmentSlot.HEAD));
        // The helmet is left 4,000 EU short so the link has something to refill.
        helmet.discharge(4_000, GTValues.MAX, true, false, false);
        // A carried LV battery with 100,000 capacity starts empty, to show inventory charging.
        ItemStack carried = new ItemStack(new ElectricItem(new Item.Properties(), 100_000, GTValues.LV));
        suit.player.getInventory().setItem(0, carried);
        suit.tower(TOWER, GTValues.UHV, 10_000_000);
        var net = suit.network(1_000_000);
        LivingEntity attacker = suit.mob(2, 0);
        suit.player.igniteForSeconds(5);
        // The mob hit gives the link an attacker to shock while the player burns.
        suit.player.hurt(suit.level.damageSources().mobAttack(attacker), 2);
        suit.host.tick(20);
        assertFalse(suit.player.isOnFire());
        assertTrue(((ModularArmorItem) chest.getItem()).isPPE(chest));
        // The shock leaves the attacker at 15 health.
        assertEquals(15, attacker.getHealth(), 1e-4, "the attacker is shocked");
        assertEquals(helmet.getMaxCharge(), helmet.getCharge());
        assertTrue(battery(carried).getCharge() > 0, "carried batteries are charged");
        // The network ends below 996,000, a larger drop than the helmet's 4,000 refill alone would
        // take.
        assertTrue(net.stored.compareTo(BigInteger.valueOf(1_000_000 - 4_000)) < 0);
        // The client-side view records the online state and the capacity as a decimal string,
        // 10,000,000 from the tower's battery.
        assertTrue(PhoenixModules.TeslaLinkModule.Client.online);
        assertEquals("10000000", PhoenixModules.TeslaLinkModule.Client.capacity);

        // With a container open the link does nothing, so the second 4,000 EU gap is still there
        // after 5 ticks.
        suit.player.containerMenu = new AbstractContainerMenu(1) {};
        helmet.discharge(4_000, GTValues.MAX, true, false, false);
        suit.host.tick(5);
        assertEquals(helmet.getMaxCharge() - 4_000, helmet.getCharge(), "inert while a container is open");
        suit.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        suit.player.igniteForSeconds(5);
        // Without the chestplate, fire set again is not put out.
        assertTrue(suit.player.isOnFire(), "fire immunity ends with the chestplate");
        assertFalse(battery(chest).getCharge() < 0);
    }

    @Test
    void teslaLinkHudShowsNetworkSuitSpeedFlightLevelsAndBonus() {
        Suit suit = new Suit();
        // Two of the plain pieces are then replaced by chest and legs carrying modules, leaving
        // the set full.
        suit.wearFullSet();
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "tesla_link", "phoenix_wing");
        suit.wear(EquipmentSlot.LEGS, "phoenix_magnet");
        suit.host.tick(20);
        var item = (ModularArmorItem) chest.getItem();
        // With no tower the first HUD line reads offline.
        assertEquals("Tesla: offline", item.drawHUD(chest, new GuiGraphics()).getLines().get(0).getString());
        suit.tower(TOWER, GTValues.UHV, 10_000_000);
        suit.network(2_500_000);
        suit.host.tick(20);
        List<String> lines = item.drawHUD(chest, new GuiGraphics()).getLines().stream().map(Component::getString).toList();
        // Lines run network, suit, speed, flight, magnet and set bonus; the first shows stored
        // over capacity, 2.5M of 10M giving 25%.
        assertEquals(List.of("Tesla: 2.5M / 10M (25%)", "Suit: 40M EU (100%)", "Speed: 0.0 b/s",
                "Flight: Basic - grounded  spd 5 drift 5", "Magnet: 6", "Set bonus: active"), lines);
    }

    @Test
    void rebirthSurvivesAFatalHitOncePerCooldownForNetworkEnergy() {
        Suit suit = new Suit();
        suit.wear(EquipmentSlot.CHEST, "phoenix_rebirth");
        suit.tower(TOWER, GTValues.UHV, 100_000_000);
        var net = suit.network(25_000_000);
        // Fall and fly-into-wall damage are refused outright, since hurt returns false, so rebirth
        // is not spent on them.
        assertFalse(suit.player.hurt(suit.level.damageSources().fall(), 50));
        assertFalse(suit.player.hurt(suit.level.damageSources().flyIntoWall(), 50));
        suit.player.hurt(suit.level.damageSources().generic(), 50);
        // A 50-point generic hit is fatal; rebirth brings health back to 20 and takes 10,000,000
        // EU, leaving 25,000,000 at 15,000,000.
        assertEquals(20, suit.player.getHealth(), 1e-4);
        assertEquals(BigInteger.valueOf(15_000_000), net.stored);
        assertTrue(suit.player.hasEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(List.of("§6§l⚡ PHOENIX REBIRTH ACTIVATED ⚡"), suit.said());
        suit.host.tick(10);
        // Ten ticks later the cooldown still runs, so the same hit kills.
        suit.player.hurt(suit.level.damageSources().generic(), 50);
        assertEquals(0, suit.player.getHealth(), "once per cooldown");

        Suit poor = new Suit();
        poor.wear(EquipmentSlot.CHEST, "phoenix_rebirth");
        poor.tower(TOWER, GTValues.UHV, 100_000_000);
        // One EU below the 10,000,000 cost, so the fatal hit stands.
        poor.network(9_999_999);
        poor.player.hurt(poor.level.damageSources().generic(), 50);
        assertEquals(0, poor.player.getHealth(), "not without the energy");
    }

    @Test
    void purifierClearsListedEffectsForSuitEnergy() {
        Suit suit = new Suit();
        IElectricItem helmet = battery(suit.wear(EquipmentSlot.HEAD, "phoenix_purifier"));
        long before = helmet.getCharge();
        // Poison is on the purifier's list and haste is not, as the asserts below show.
        suit.player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 1));
        suit.player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 200, 0));
        suit.host.tick(1);
        assertFalse(suit.player.hasEffect(MobEffects.POISON));
        assertTrue(suit.player.hasEffect(MobEffects.DIG_SPEED), "unlisted effects stay");
        // Clearing the one listed effect cost the helmet 20,000 EU.
        assertEquals(20_000, before - helmet.getCharge());
        // Emptying the helmet shows the purifier needs suit charge: wither then stays.
        helmet.discharge(Long.MAX_VALUE, GTValues.MAX, true, false, false);
        suit.player.addEffect(new MobEffectInstance(MobEffects.WITHER, 200, 0));
        suit.host.tick(1);
        assertTrue(suit.player.hasEffect(MobEffects.WITHER), "nothing removed without charge");
    }

    @Test
    void dischargeShocksNearbyMobsFromTheNetworkElseTheArmour() {
        Suit suit = new Suit();
        IElectricItem boots = battery(suit.wear(EquipmentSlot.FEET, "phoenix_tesla_discharge"));
        // From the player at (0.5, 0.5) the mobs are 2.5, 3.5 and 8.5 blocks away; the first two
        // are hit and the far one is not.
        LivingEntity near = suit.mob(3, 0.5), near2 = suit.mob(0.5, 4), far = suit.mob(9, 0.5);
        // Another player within that range is left unharmed.
        ServerPlayer other = new ServerPlayer(suit.host.server, suit.level, java.util.UUID.randomUUID(), "Other");
        other.moveTo(1.5, 64, 1.5);
        suit.tower(TOWER, GTValues.UHV, 1_000_000);
        // The network holds 6,000 EU; one discharge costs 5,000, leaving 1,000.
        var net = suit.network(6_000);
        assertTrue(PhoenixModules.TeslaDischargeModule.trigger(suit.player));
        assertEquals(0, near.getHealth() + near2.getHealth());
        assertTrue(near.isOnFire());
        assertEquals(far.getMaxHealth(), far.getHealth());
        assertEquals(other.getMaxHealth(), other.getHealth());
        assertEquals(BigInteger.valueOf(1_000), net.stored);
        // A second trigger straight away is refused by the cooldown and sends no message, as the
        // three-line chat check shows.
        assertFalse(PhoenixModules.TeslaDischargeModule.trigger(suit.player), "cooldown");
        suit.host.tick(100);
        long charge = boots.getCharge();
        // After the cooldown, with the near mobs dead and the far one out of range, the discharge
        // still fires and costs 5,000; the network's 1,000 is too little, so the boots pay.
        assertTrue(PhoenixModules.TeslaDischargeModule.trigger(suit.player));
        assertEquals(5_000, charge - boots.getCharge(), "the armour pays when the network can't");
        boots.discharge(Long.MAX_VALUE, GTValues.MAX, true, false, false);
        suit.host.tick(100);
        // With empty boots and too little in the network, the trigger fails and reports it.
        assertFalse(PhoenixModules.TeslaDischargeModule.trigger(suit.player));
        assertEquals(List.of("§b⚡ DISCHARGE: §eHit 2 targets!", "§b⚡ DISCHARGE: §7No targets in range.",
                "§c⚡ DISCHARGE FAILED: §7No energy available!"), suit.said());
    }

    @Test
    void loreScannerScansWhatIsLookedAtAndHandlersMayAnswer() {
        Suit suit = new Suit();
        IElectricItem helmet = battery(suit.wear(EquipmentSlot.HEAD, "phoenix_lore_scanner"));
        List<PhoenixLoreScanEvent> scans = new ArrayList<>();
        LivingEntity mob = suit.mob(0.5, 4);
        // The handler answers only for the mob, so the block scan gets the default Scanned line
        // and the mob scan the handler's text.
        NeoForge.EVENT_BUS.addListener(PhoenixLoreScanEvent.class, e -> {
            if (e.getEntity() == suit.player) scans.add(e);
            if (e.getTargetEntity() == mob) e.handle(Component.literal("An old foe"));
        });
        long charge = helmet.getCharge();
        // Pitch 90 looks straight down onto the stone at (0, 63, 0).
        suit.player.setXRot(90);
        assertTrue(PhoenixSuiteModules.LoreScannerModule.trigger(suit.player));
        assertEquals(new BlockPos(0, 63, 0), scans.get(0).getPos());
        assertTrue(scans.get(0).isBlock());
        // Each scan costs the helmet 1,000 EU.
        assertEquals(1_000, charge - helmet.getCharge());
        assertFalse(PhoenixSuiteModules.LoreScannerModule.trigger(suit.player), "cooldown");
        suit.host.tick(20);
        // Pitch 0 looks level; with yaw 0 that faces positive z, towards the mob four blocks away.
        suit.player.setXRot(0);
        assertTrue(PhoenixSuiteModules.LoreScannerModule.trigger(suit.player));
        assertEquals(mob, scans.get(1).getTargetEntity());
        assertEquals(List.of("§b✦ Scanned: block.minecraft.stone", "An old foe"), suit.said());
    }

    @Test
    void menderHealsInjuredTeammatesInItsRadiusFromTheNetwork() {
        Suit suit = new Suit();
        var scoreboard = suit.host.server.getScoreboard();
        var team = scoreboard.addPlayerTeam("menders");
        ServerPlayer mate = new ServerPlayer(suit.host.server, suit.level, java.util.UUID.randomUUID(), "Mate");
        ServerPlayer stranger = new ServerPlayer(suit.host.server, suit.level, java.util.UUID.randomUUID(), "Stranger");
        // The wearer joins by the name Phoenix alongside Mate; the stranger stays teamless.
        scoreboard.addPlayerToTeam("Phoenix", team);
        scoreboard.addPlayerToTeam("Mate", team);
        for (ServerPlayer p : List.of(mate, stranger)) {
            p.moveTo(3, 64, 0.5);
            p.setOnGround(true);
            // Both stand 2.5 blocks from the wearer with 10 health, so only team membership tells
            // them apart.
            p.setHealth(10);
        }
        suit.wear(EquipmentSlot.CHEST, "phoenix_mender");
        suit.tower(TOWER, GTValues.UHV, 1_000_000);
        var net = suit.network(1_000_000);
        suit.host.tick(20);
        assertEquals(12, mate.getHealth(), 1e-4);
        assertEquals(10, stranger.getHealth(), 1e-4);
        // Twenty ticks give the mate 2 health for 25,000 EU of network energy.
        assertEquals(BigInteger.valueOf(975_000), net.stored);
    }

    @Test
    void magnetPullsLooseItemsAndStopsWhileSneaking() {
        Suit suit = new Suit();
        suit.wear(EquipmentSlot.LEGS, "phoenix_magnet");
        // The item starts four blocks along x from the player, so a pull shows as negative x
        // motion.
        ItemEntity item = new ItemEntity(suit.level, 4.5, 64, 0.5, new ItemStack(GTItems.FLUID_CELL));
        suit.level.addFreshEntity(item);
        suit.host.tick(1);
        assertTrue(item.getDeltaMovement().x < 0, "pulled towards the wearer");
        item.moveTo(4.5, 64, 0.5);
        item.setDeltaMovement(0, 0, 0);
        // Position and motion are reset first, so any x motion after this tick would come from the
        // magnet.
        suit.player.setShiftKeyDown(true);
        suit.host.tick(1);
        assertEquals(0, item.getDeltaMovement().x);
    }

    @Test
    void naphthaBurnsCarriedFuelWhileSprintingWarnsOnceDryAndIgnitesMobs() {
        Suit suit = new Suit();
        suit.wear(EquipmentSlot.CHEST, "phoenix_naphtha");
        // The cell carries 10 units of naphtha.
        ItemStack cell = GTItems.naphthaCell(10);
        suit.player.getInventory().setItem(0, cell);
        LivingEntity mob = suit.mob(1.5, 0.5);
        suit.player.setSprinting(true);
        suit.host.tick(10);
        // Ten sprinting ticks burn 5 units, one per two ticks, and give speed at amplifier 1.
        assertEquals(5, cell.getCapability(Capabilities.FluidHandler.ITEM).getFluidInTank(0).getAmount());
        assertEquals(1, suit.player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        // A mob one block away is set alight.
        assertTrue(mob.isOnFire());
        suit.host.tick(40);
        assertTrue(cell.getCapability(Capabilities.FluidHandler.ITEM).getFluidInTank(0).isEmpty());
        // Forty more ticks empty the cell, and the warning is sent only once.
        assertEquals(List.of("§7The naphtha module sputters. Out of fuel."), suit.said());
    }

    @Test
    void suiteApiQueriesThePiecesAndModulesAndCapstoneGateAllowsOnError() {
        Suit suit = new Suit();
        // With nothing worn the module lookup returns null.
        assertNull(PhoenixSuiteApi.findModule(suit.player, PhoenixWingModule.class));
        ItemStack chest = suit.wear(EquipmentSlot.CHEST, "phoenix_wing");
        suit.wear(EquipmentSlot.FEET);
        // Chest and boots count as two pieces, short of a full set.
        assertEquals(2, PhoenixSuiteApi.piecesWorn(suit.player));
        assertFalse(PhoenixSuiteApi.isFullSet(suit.player));
        var wing = PhoenixSuiteApi.findModule(suit.player, PhoenixWingModule.class);
        assertNotNull(wing);
        assertTrue(PhoenixSuiteApi.hasActiveModule(suit.player, PhoenixWingModule.class));
        // Disabling the module through its context leaves it found but no longer active.
        wing.getModule().setEnabled(wing, false);
        assertFalse(PhoenixSuiteApi.hasActiveModule(suit.player, PhoenixWingModule.class));
        assertFalse(chest.isEmpty());

        var tower = suit.tower(TOWER, GTValues.UHV, 1_000_000);
        try {
            // The gate check is static and shared, so it is set inside try and reset to
            // always-true in finally.
            CapstoneGate.check = m -> {
                throw new IllegalStateException("broken gate");
            };
            // A check that throws still lets the tower through.
            assertTrue(CapstoneGate.allows(tower));
            CapstoneGate.check = m -> m != tower;
            var hatch = (com.gregtechceu.gtceu.common.machine.multiblock.part.EnergyHatchPartMachine)
                    suit.level.getMachineAt(TOWER.above());
            // 1,000 EU in the hatch gives the tower something to take in; with the gate closed, 20
            // ticks still record no input.
            hatch.energyContainer.addEnergy(1_000);
            suit.host.tick(20);
            assertEquals(0, tower.getInputPerSec(), "a closed gate stops the tower's work");
        } finally {
            CapstoneGate.check = m -> true;
        }
    }
}
