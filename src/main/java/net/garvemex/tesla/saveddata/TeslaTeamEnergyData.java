package net.garvemex.tesla.saveddata;

import java.math.BigInteger;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The world's Tesla network state, one per server (kept with the overworld), keyed by team:
 * each team's stored energy and capacity, its linked machines and its hatches.
 */
public class TeslaTeamEnergyData extends SavedData {

    private static final String NAME = "garvemex_tesla_team_energy";

    private final Map<UUID, TeamEnergy> teams = new LinkedHashMap<>();

    public static TeslaTeamEnergyData get(ServerLevel level) {
        return level.getServer().overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(TeslaTeamEnergyData::new, TeslaTeamEnergyData::load, null), NAME);
    }

    public TeamEnergy getOrCreate(UUID team) {
        return teams.computeIfAbsent(team, TeamEnergy::new);
    }

    /** The hatches linked to a team's network. */
    public Collection<HatchInfo> getHatches(UUID team) {
        TeamEnergy energy = teams.get(team);
        return energy == null ? List.of() : energy.hatches.values();
    }

    /** Unlinks a machine or hatch position from every team. */
    public void removeMachineFromAllTeams(BlockPos pos) {
        for (TeamEnergy energy : teams.values()) {
            if (energy.machines.remove(pos) | energy.hatches.remove(pos) != null) setDirty();
        }
    }

    /** One team's network. */
    public class TeamEnergy {
        public final UUID team;
        public BigInteger stored = BigInteger.ZERO;
        public BigInteger capacity = BigInteger.ZERO;
        /** All EU drained since the server started; towers read their output rate from it. */
        public BigInteger drainedTotal = BigInteger.ZERO;
        final Set<BlockPos> machines = new HashSet<>();
        final Map<BlockPos, HatchInfo> hatches = new LinkedHashMap<>();

        TeamEnergy(UUID team) {
            this.team = team;
        }

        /** Takes up to {@code amount} from the stored energy and returns what was taken. */
        public BigInteger drain(BigInteger amount) {
            BigInteger taken = amount.min(stored).max(BigInteger.ZERO);
            if (taken.signum() > 0) {
                stored = stored.subtract(taken);
                drainedTotal = drainedTotal.add(taken);
                setDirty();
            }
            return taken;
        }
    }

    /** A hatch linked to a network; soul-linked ones are bound to a player rather than built in. */
    public static class HatchInfo {
        public final BlockPos pos;
        public final boolean isSoulLinked;

        public HatchInfo(BlockPos pos, boolean isSoulLinked) {
            this.pos = pos;
            this.isSoulLinked = isSoulLinked;
        }
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        for (TeamEnergy energy : teams.values()) {
            CompoundTag team = new CompoundTag();
            team.putString("stored", energy.stored.toString());
            team.putString("capacity", energy.capacity.toString());
            CompoundTag machines = new CompoundTag();
            for (BlockPos pos : energy.machines) machines.putBoolean(Long.toString(pos.asLong()), true);
            team.put("machines", machines);
            CompoundTag hatches = new CompoundTag();
            for (HatchInfo hatch : energy.hatches.values()) hatches.putBoolean(Long.toString(hatch.pos.asLong()), hatch.isSoulLinked);
            team.put("hatches", hatches);
            tag.put(energy.team.toString(), team);
        }
        return tag;
    }

    public static TeslaTeamEnergyData load(CompoundTag tag, HolderLookup.Provider registries) {
        TeslaTeamEnergyData data = new TeslaTeamEnergyData();
        for (String key : tag.getAllKeys()) {
            CompoundTag team = tag.getCompound(key);
            TeamEnergy energy = data.getOrCreate(UUID.fromString(key));
            energy.stored = new BigInteger(team.getString("stored"));
            energy.capacity = new BigInteger(team.getString("capacity"));
            CompoundTag machines = team.getCompound("machines");
            for (String pos : machines.getAllKeys()) energy.machines.add(BlockPos.of(Long.parseLong(pos)));
            CompoundTag hatches = team.getCompound("hatches");
            for (String pos : hatches.getAllKeys()) {
                BlockPos at = BlockPos.of(Long.parseLong(pos));
                energy.hatches.put(at, new HatchInfo(at, hatches.getBoolean(pos)));
            }
        }
        return data;
    }
}
