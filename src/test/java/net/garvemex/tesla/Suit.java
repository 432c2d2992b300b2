/*
 * Builds a fresh example server world for the tests, with a stone floor under a grounded player,
 * and offers helpers that make charged suit pieces through the foundry recipes, put them on, spawn
 * mobs, form a Tesla tower and seed or fetch the team network. Each Suit owns its own host, so a
 * test that builds two Suits gets two separate worlds. The helpers share state through the level:
 * tower ties a tower to the player's team through the owner UUID, and network and linked both work
 * on the level's saved team energy data.
 */
package net.garvemex.tesla;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IBatteryData;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import com.gregtechceu.gtceu.common.machine.multiblock.part.EnergyHatchPartMachine;
import com.gregtechceu.gtceu.data.recipe.EquipmentFoundryRecipe;

import example.PhoenixHost;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.network.PacketDistributor;
import net.garvemex.tesla.common.data.item.PhoenixModules;
import net.garvemex.tesla.common.data.item.PhoenixTeslaItems;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.network.packet.C2STeslaTowerRequestPacket;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

/** A fresh example world with a player, and the suit pieces made through the foundry recipes. */
class Suit {
    final PhoenixHost host;
    final ServerLevel level;
    final ServerPlayer player;

    /**
     * A new temporary directory per Suit keeps the worlds' save files apart; the checked
     * IOException is rethrown unchecked so callers need no throws clause.
     */
    Suit() {
        try {
            host = new PhoenixHost(Files.createTempDirectory("phoenix-test"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        level = host.level;
        player = host.player;
        // Lays a 21 by 21 stone floor at y 63, with x and z from -10 to 10, so the player at y 64
        // stands on it and a downward scan finds stone; flag 3 updates neighbours and sends the
        // change to clients.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultBlockState(), 3);
        }
        // The .5 offsets centre the player on block (0, 0), the point the tests measure mob and
        // item distances from.
        player.moveTo(0.5, 64, 0.5);
        player.setOnGround(true);
    }

    /** A structure battery of the tower. */
    record Battery(int getTier, long getCapacity) implements IMultiPart, IBatteryData {}

    /** The foundry recipe {@code name} applied to {@code equipment}. */
    static ItemStack install(ItemStack equipment, String name) {
        // The recipe and its module item share an id stem: name "phoenix_wing" looks up recipe
        // phoenix_wing and item phoenix_wing_module; the cast assumes that id holds a foundry
        // recipe.
        var recipe = (EquipmentFoundryRecipe) PhoenixHost.RECIPES.get(PhoenixTeslaNetwork.id(name));
        return recipe.assemble(equipment, new ItemStack(BuiltInRegistries.ITEM.get(PhoenixTeslaNetwork.id(name + "_module"))));
    }

    static ItemStack piece(EquipmentSlot slot, String... modules) {
        // Any slot other than HEAD, CHEST or LEGS, FEET included, gives boots.
        var entry = switch (slot) {
            case HEAD -> PhoenixTeslaItems.PHOENIX_HELMET;
            case CHEST -> PhoenixTeslaItems.PHOENIX_CHESTPLATE;
            case LEGS -> PhoenixTeslaItems.PHOENIX_LEGGINGS;
            default -> PhoenixTeslaItems.PHOENIX_BOOTS;
        };
        ItemStack stack = new ItemStack(entry.get());
        // Modules go on in the given order, each assemble returning a new stack that the next
        // install builds on; the menu test relies on this order for module slots 0 and 1.
        for (String module : modules) stack = install(stack, module);
        // A quarter of Long.MAX_VALUE is far above any piece's capacity, so each piece starts
        // full, as the HUD test's 100% expects; the final false makes this a real charge rather
        // than a simulation.
        GTCapabilityHelper.getElectricItem(stack).charge(Long.MAX_VALUE / 4, GTValues.MAX, true, false);
        return stack;
    }

    /** A mob standing at x, z. */
    LivingEntity mob(double x, double z) {
        // Spawned at y 64 on the stone floor, so reach is measured in x and z only.
        LivingEntity mob = new LivingEntity(level);
        mob.moveTo(x, 64, z);
        level.addFreshEntity(mob);
        return mob;
    }

    List<String> said() {
        // The tests' expected messages carry section-sign colour codes, so those codes are part of
        // the text getString returns here.
        return player.clientMessages.stream().map(Component::getString).toList();
    }

    /** Puts on a charged piece carrying {@code modules}. */
    ItemStack wear(EquipmentSlot slot, String... modules) {
        ItemStack stack = piece(slot, modules);
        // Replaces whatever the slot held; the returned stack is the worn one, so tests can later
        // read its charge and module data directly.
        player.setItemSlot(slot, stack);
        return stack;
    }

    void wearFullSet() {
        // Plain pieces with no modules, one per armour slot; tests that want modules wear over a
        // slot afterwards and the set stays full.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            wear(slot);
        }
    }

    /** A formed tower of the player's team at {@code pos}, with one battery and one energy hatch. */
    TeslaTowerMachine tower(BlockPos pos, int batteryTier, long capacity) {
        TeslaTowerMachine tower = MetaMachine.place(level, pos, TeslaTowerMachine::new);
        // The owner UUID ties the tower to the player's team, which is what
        // PhoenixModules.Tesla.network resolves for the wearer.
        tower.setOwnerUUID(player.getUUID());
        // The energy hatch sits directly above the controller at UV tier; SuiteModulesTest fetches
        // it again at TOWER.above().
        EnergyHatchPartMachine hatch = MetaMachine.place(level, pos.above(), h -> new EnergyHatchPartMachine(h, GTValues.UV));
        // The parts are the test battery and the hatch; the battery's capacity is what the network
        // then reports, such as the 10M on the HUD.
        tower.formStructure(List.of(new Battery(batteryTier, capacity), hatch));
        return tower;
    }

    /** The world's network data as a saved world brings it: each team with a machine and a hatch linked at {@code at}. */
    TeslaTeamEnergyData linked(BlockPos at, boolean soulLinked, UUID... teams) {
        // Builds the tag as a loaded save would hold it: one compound per team keyed by its UUID
        // string, with stored and capacity as decimal strings too large for a long, and machines
        // and hatches mapping at.asLong() as a string to the soul-link flag.
        CompoundTag saved = new CompoundTag();
        for (UUID team : teams) {
            CompoundTag links = new CompoundTag(), energy = new CompoundTag();
            links.putBoolean(Long.toString(at.asLong()), soulLinked);
            energy.putString("stored", "123456789012345678901234567890");
            energy.putString("capacity", "999999999999999999999999999999");
            energy.put("machines", links);
            // The hatches get a copy so the two entries are separate tags rather than one shared
            // object.
            energy.put("hatches", links.copy());
            saved.put(team.toString(), energy);
        }
        TeslaTeamEnergyData data = TeslaTeamEnergyData.load(saved, null);
        // computeIfAbsent registers the data under the name the world saves it by; if the storage
        // already held data under that name, the existing object stays registered and the returned
        // data is a different object.
        level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(() -> data, null, null), "garvemex_tesla_team_energy");
        return data;
    }

    /** {@code sender}'s client sends the tower at {@code pos} a request, as its screen does. */
    static void request(ServerPlayer sender, BlockPos pos, int action) {
        var client = net.minecraft.client.Minecraft.getInstance();
        var self = client.player;
        // client.player is swapped to the sender for the send, so the request arrives as coming
        // from that player, then restored for the ticks that follow.
        client.player = sender;
        PacketDistributor.sendToServer(new C2STeslaTowerRequestPacket(pos, action));
        client.player = self;
    }

    /** The player's team network, with {@code eu} stored. */
    TeslaTeamEnergyData.TeamEnergy network(long eu) {
        // getOrCreate keys by the team id, so teammates share this object; stored is overwritten
        // rather than added to.
        var net = TeslaTeamEnergyData.get(level).getOrCreate(PhoenixModules.Tesla.teamId(player));
        net.stored = BigInteger.valueOf(eu);
        return net;
    }
}
