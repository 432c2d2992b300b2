package net.garvemex.tesla.common.data.item;

import com.gregtechceu.gtceu.api.item.armor.ArmorUtils;
import com.gregtechceu.gtceu.utils.input.SyncedKeyMappings;

import java.math.BigInteger;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

import org.jetbrains.annotations.Nullable;

/**
 * Wing flight for the {@link PhoenixWingModule}. Holding jump in the air spreads the wings;
 * the mode decides who pays for each tick of flight: "basic" the suit's charge, "powered" the
 * team's Tesla network, the creative tiers nothing.
 * The tuning sets forward thrust, sideways drift and vertical speed from the held keys.
 */
public final class PhoenixWingFlight {

    /** State keys: the wing granted flight, and the game tick last paid for. */
    private static final String GRANTED = "granted", PAID_AT = "paid_at";

    private PhoenixWingFlight() {}

    public static void tick(Player player, PhoenixWingModule.WingData wing, boolean enabled, CompoundTag state,
                            Level level, boolean teslaOnline, @Nullable TeslaTeamEnergyData teslaData, UUID team) {
        if (!enabled) {
            disableFlight(player, state);
            return;
        }
        if (player.isCreative() || player.isSpectator()) return;
        Abilities abilities = player.getAbilities();
        if (!abilities.mayfly) {
            abilities.mayfly = true;
            state.putBoolean(GRANTED, true);
            player.onUpdateAbilities();
        }
        if (!state.getBoolean(GRANTED)) return;
        boolean jump = SyncedKeyMappings.VANILLA_JUMP.isKeyDown(player);
        if (!abilities.flying && jump && !player.onGround()) {
            abilities.flying = true;
            player.onUpdateAbilities();
        } else if (abilities.flying && player.onGround() && !wing.keepFlyingOnLand()) {
            abilities.flying = false;
            player.onUpdateAbilities();
        }
        if (abilities.flying) {
            if (!pay(player, wing, state, level, teslaOnline, teslaData, team)) {
                disableFlight(player, state);
                return;
            }
            thrust(player, wing);
        }
    }

    /** Pays this tick's flight once per game tick; false when it can't be paid. */
    private static boolean pay(Player player, PhoenixWingModule.WingData wing, CompoundTag state, Level level,
                               boolean teslaOnline, @Nullable TeslaTeamEnergyData teslaData, UUID team) {
        if (wing.isCreative() || state.getLong(PAID_AT) == level.getGameTime()) return true;
        var cfg = PhoenixTeslaConfigs.INSTANCE.wingFlight;
        boolean paid;
        if (wing.mode() == 0) {
            paid = ArmorUtils.useModuleEnergy(player.getItemBySlot(EquipmentSlot.CHEST),
                    ArmorUtils.toModuleEnergyCredits(cfg.basicEuPerTick), false);
        } else if (teslaData == null) {
            return true; // client side: the server decides
        } else {
            BigInteger cost = BigInteger.valueOf(cfg.poweredEuPerTick);
            paid = teslaOnline && teslaData.getOrCreate(team).stored.compareTo(cost) >= 0
                    && teslaData.getOrCreate(team).drain(cost).equals(cost);
        }
        if (paid) state.putLong(PAID_AT, level.getGameTime());
        return paid;
    }

    /** Forward/backward thrust, sideways drift and vertical speed from the held keys. */
    private static void thrust(Player player, PhoenixWingModule.WingData wing) {
        var cfg = PhoenixTeslaConfigs.INSTANCE.wingFlight;
        float forward = key(SyncedKeyMappings.VANILLA_FORWARD, player) - key(SyncedKeyMappings.VANILLA_BACKWARD, player);
        float side = key(SyncedKeyMappings.VANILLA_LEFT, player) - key(SyncedKeyMappings.VANILLA_RIGHT, player);
        float up = key(SyncedKeyMappings.VANILLA_JUMP, player) - key(SyncedKeyMappings.VANILLA_SNEAK, player);
        if (forward != 0) player.moveRelative((float) (wing.flightSpeed() * cfg.speedStep), new Vec3(0, 0, forward));
        if (side != 0) player.moveRelative((float) (wing.flightDrift() * cfg.driftStep), new Vec3(side, 0, 0));
        Vec3 motion = player.getDeltaMovement();
        player.setDeltaMovement(motion.x, up * wing.flightVertical() * cfg.verticalStep, motion.z);
    }

    private static float key(SyncedKeyMappings key, Player player) {
        return key.isKeyDown(player) ? 1F : 0F;
    }

    /** Ends the flight the wing granted; a creative or spectator player's own flight stays. */
    public static void disableFlight(Player player, CompoundTag state) {
        if (!state.getBoolean(GRANTED)) return;
        state.remove(GRANTED);
        if (player.isCreative() || player.isSpectator()) return;
        player.getAbilities().mayfly = false;
        player.getAbilities().flying = false;
        player.onUpdateAbilities();
    }
}
