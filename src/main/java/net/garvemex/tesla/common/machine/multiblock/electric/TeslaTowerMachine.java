/*
 * Runs the Tesla Tower multiblock and keeps a static per-team index of formed towers. Forming sums
 * the battery parts' capacity and highest tier, picks the tower type from that tier, lists the
 * tower under its owner's team and subscribes a server tick. Breaking or unloading cancels the
 * tick and unlists the tower. Every listing change recomputes the team capacity in
 * TeslaTeamEnergyData as the sum over that team's listed towers. The tick re-lists on a team
 * change, moves hatch EU into the team store up to capacity, and every 20 ticks rolls the
 * per-second input and output figures.
 */
package net.garvemex.tesla.common.machine.multiblock.electric;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.machine.IMachineBlockEntity;
import com.gregtechceu.gtceu.api.machine.TickableSubscription;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IBatteryData;
import com.gregtechceu.gtceu.api.machine.feature.multiblock.IMultiPart;
import com.gregtechceu.gtceu.api.machine.multiblock.WorkableElectricMultiblockMachine;
import com.gregtechceu.gtceu.common.machine.multiblock.part.EnergyHatchPartMachine;

import java.math.BigInteger;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.garvemex.tesla.api.CapstoneGate;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;
import net.garvemex.tesla.utils.TeamUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The Tesla Tower: the heart of a team's Tesla network. While formed it is listed under its
 * owner's team, its Tesla batteries make up the network's capacity, and while working it moves
 * the EU its energy hatches bring into the network.
 */
public class TeslaTowerMachine extends WorkableElectricMultiblockMachine {

    /**
     * Team id to its listed towers in insertion order; a tower enters in list() and leaves in
     * unlist().
     */
    private static final Map<UUID, Set<TeslaTowerMachine>> TOWERS = new ConcurrentHashMap<>();

    /** Tower kinds, told apart by the battery tiers they take. */
    public enum TowerType {
        /**
         * onStructureFormed picks GRAND_TESLA_TOWER when the highest battery tier is at least UIV,
         * otherwise TESLA_TOWER.
         */
        TESLA_TOWER("tesla_tower", GTValues.UHV),
        GRAND_TESLA_TOWER("grand_tesla_tower", GTValues.UIV);

        private final String id;
        private final int minBatteryTier;

        TowerType(String id, int minBatteryTier) {
            this.id = id;
            this.minBatteryTier = minBatteryTier;
        }

        /**
         * Read from the config instance on every call, not cached in the enum.
         */
        public PhoenixTeslaConfigs.TowerProfile profile() {
            PhoenixTeslaConfigs cfg = PhoenixTeslaConfigs.INSTANCE;
            return this == TESLA_TOWER ? cfg.towerProfile : cfg.grandTowerProfile;
        }

        public String displayName() {
            // Resolves garvemex.tesla_tower_type.<id> to a string on the side that calls it.
            return Component.translatable("garvemex.tesla_tower_type." + id).getString();
        }
    }

    /** The team network's energy as this tower sees it. */
    public final class TeslaEnergyBank {
        public BigInteger getStored() {
            TeslaTeamEnergyData.TeamEnergy net = network();
            // Zero when the tower is unlisted or not on a server level.
            return net == null ? BigInteger.ZERO : net.stored;
        }

        public BigInteger getCapacity() {
            TeslaTeamEnergyData.TeamEnergy net = network();
            // Without a network, such as on the client, this tower's own battery sum stands in.
            return net == null ? batteryCapacity : net.capacity;
        }

        public int getHighestTier() {
            return highestTier;
        }
    }

    private final TeslaEnergyBank bank = new TeslaEnergyBank();
    private TowerType towerType = TowerType.TESLA_TOWER;
    private BigInteger batteryCapacity = BigInteger.ZERO;
    private int highestTier;
    @Nullable
    private UUID listedTeam;
    @Nullable
    private TickableSubscription ticker;
    /**
     * inThisSecond accumulates hatch EU inside the current 20-tick window; the other two hold the
     * last finished window's totals.
     */
    private long inThisSecond, inputPerSec, outputPerSec;
    /**
     * Team drainedTotal at the last window boundary; output per second is the growth since then.
     */
    private BigInteger drainedSeen = BigInteger.ZERO;

    public TeslaTowerMachine(IMachineBlockEntity holder) {
        super(holder);
    }

    /** The formed towers listed under a team. */
    public static Collection<TeslaTowerMachine> getTowersByTeam(UUID team) {
        // Returns a copy, so callers can iterate while towers list or unlist; updateCapacity
        // itself iterates during unlist.
        return List.copyOf(TOWERS.getOrDefault(team, Set.of()));
    }

    public TeslaEnergyBank getEnergyBank() {
        return bank;
    }

    public TowerType getTowerType() {
        return towerType;
    }

    public long getInputPerSec() {
        return inputPerSec;
    }

    public long getOutputPerSec() {
        return outputPerSec;
    }

    /** The team of the player who placed the tower, or null for a tower with no owner. */
    @Nullable
    public UUID getOwnerTeamUUID() {
        UUID owner = getOwnerUUID();
        // With no owner there is no team, and the tower is never listed.
        return owner == null ? null : TeamUtils.getTeamIdOrPlayerFallback(owner);
    }

    @Override
    protected void onStructureFormed() {
        super.onStructureFormed();
        // Reset before summing so that reforming does not add the batteries twice.
        batteryCapacity = BigInteger.ZERO;
        highestTier = 0;
        for (IMultiPart part : getParts()) {
            if (part instanceof IBatteryData battery) {
                // For example, batteries of 1000 and 500 give 1500, and the tier is the higher of
                // the two.
                batteryCapacity = batteryCapacity.add(BigInteger.valueOf(battery.getCapacity()));
                highestTier = Math.max(highestTier, battery.getTier());
            }
        }
        towerType = highestTier >= TowerType.GRAND_TESLA_TOWER.minBatteryTier
                ? TowerType.GRAND_TESLA_TOWER : TowerType.TESLA_TOWER;
        // Must follow the battery sum, because updateCapacity adds this tower's batteryCapacity.
        list(getOwnerTeamUUID());
        ticker = subscribeServerTick(this::tick);
    }

    /** Lists the tower under {@code team}, whose capacity then counts its batteries. */
    private void list(@Nullable UUID team) {
        listedTeam = team;
        if (listedTeam != null) {
            TOWERS.computeIfAbsent(listedTeam, k -> new LinkedHashSet<>()).add(this);
            updateCapacity(listedTeam);
            TeslaTeamEnergyData.TeamEnergy net = network();
            // Snapshot so the first output window does not count drains made before the tower was
            // listed.
            if (net != null) drainedSeen = net.drainedTotal;
        }
    }

    @Override
    protected void onStructureInvalid() {
        super.onStructureInvalid();
        leave();
    }

    @Override
    public void onUnload() {
        super.onUnload();
        leave();
    }

    private void leave() {
        // Cancels the tick first so no tick runs against an unlisted tower.
        if (ticker != null) ticker.unsubscribe();
        ticker = null;
        unlist();
    }

    private void unlist() {
        if (listedTeam != null) {
            Set<TeslaTowerMachine> towers = TOWERS.get(listedTeam);
            if (towers != null) towers.remove(this);
            // Recomputed after removal; towers of 1500 and 800 leaving the 800 one set capacity to
            // 1500.
            updateCapacity(listedTeam);
            listedTeam = null;
        }
    }

    /** The team's capacity is the sum of its formed towers' batteries. */
    private void updateCapacity(UUID team) {
        // Only a server level holds saved data; on the client nothing changes.
        if (!(getLevel() instanceof ServerLevel level)) return;
        BigInteger total = BigInteger.ZERO;
        for (TeslaTowerMachine tower : getTowersByTeam(team)) total = total.add(tower.batteryCapacity);
        TeslaTeamEnergyData data = TeslaTeamEnergyData.get(level);
        data.getOrCreate(team).capacity = total;
        data.setDirty();
    }

    @Nullable
    private TeslaTeamEnergyData.TeamEnergy network() {
        return listedTeam != null && getLevel() instanceof ServerLevel level
                ? TeslaTeamEnergyData.get(level).getOrCreate(listedTeam) : null;
    }

    private void tick() {
        // Checked every tick so a team change moves the tower, and its capacity, to the new team.
        UUID team = getOwnerTeamUUID(); // the owner may have joined or left a team
        if (!Objects.equals(team, listedTeam)) {
            unlist();
            list(team);
        }
        TeslaTeamEnergyData.TeamEnergy net = network();
        if (net == null) return;
        // Energy moves only while work is enabled and CapstoneGate.allows(this) agrees; the rates
        // below update either way.
        if (isWorkingEnabled() && CapstoneGate.allows(this)) {
            for (IMultiPart part : getParts()) {
                if (!(part instanceof EnergyHatchPartMachine hatch)) continue;
                // Room is recomputed for each hatch as stored grows, and capped at Long.MAX_VALUE
                // so longValue cannot wrap; with capacity 1000, stored 900 and a hatch holding
                // 300, 100 moves.
                long room = net.capacity.subtract(net.stored).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue();
                long moved = Math.min(hatch.energyContainer.getEnergyStored(), room);
                // Room is zero or negative when the store is full or above capacity, and nothing
                // moves.
                if (moved <= 0) continue;
                hatch.energyContainer.removeEnergy(moved);
                net.stored = net.stored.add(BigInteger.valueOf(moved));
                inThisSecond += moved;
                // Marks the saved data changed so the new stored amount is written out.
                TeslaTeamEnergyData.get((ServerLevel) getLevel()).setDirty();
            }
        }
        if (getLevel().getGameTime() % 20 == 0) {
            inputPerSec = inThisSecond;
            inThisSecond = 0;
            // Drains by any source since the last boundary, converted to long.
            outputPerSec = net.drainedTotal.subtract(drainedSeen).longValue();
            drainedSeen = net.drainedTotal;
        }
    }

    /** Using a formed tower opens its screen for the player. */
    @Override
    public InteractionResult onUse(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand,
                                   BlockHitResult hit) {
        // An unformed tower keeps the base machine's use behaviour.
        if (!isFormed()) return super.onUse(state, world, pos, player, hand, hit);
        if (player instanceof ServerPlayer serverPlayer) {
            S2CTeslaTowerPacket.send(serverPlayer, S2CTeslaTowerPacket.of(this, true));
        }
        // SUCCESS on both sides; only the server side sends the screen packet.
        return InteractionResult.SUCCESS;
    }
}
