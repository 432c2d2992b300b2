package net.garvemex.tesla.api.range;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

/**
 * Link loss of energy sent to the suit: lossless inside a tower's coverage, falling with the
 * distance beyond it down to a floor.
 */
public final class TeslaLoss {

    /** Efficiency lost per block outside coverage, and the lowest efficiency. */
    public static final double LOSS_PER_BLOCK = 0.001, FLOOR = 0.25;

    private TeslaLoss() {}

    /** Share of the pulled energy that arrives at {@code pos}, from 0 to 1. */
    public static double suitEfficiency(TeslaTeamEnergyData.TeamEnergy net, ResourceKey<Level> dimension, BlockPos pos) {
        double beyond = Double.MAX_VALUE;
        for (TeslaTowerMachine tower : TeslaTowerMachine.getTowersByTeam(net.team)) {
            PhoenixTeslaConfigs.TowerProfile profile = tower.getTowerType().profile();
            boolean sameDimension = tower.getLevel().dimension().equals(dimension);
            if (!tower.isFormed() || !tower.isWorkingEnabled() || !(sameDimension || profile.crossDimension)) continue;
            if (profile.infiniteRange) return 1.0;
            double distance = Math.sqrt(tower.getBlockPos().distSqr(pos));
            beyond = Math.min(beyond, Math.max(0, distance - profile.rangeBlocks));
        }
        return beyond == Double.MAX_VALUE ? FLOOR : Math.max(FLOOR, 1.0 - beyond * LOSS_PER_BLOCK);
    }

    /** What to pull from the network so that {@code amount} arrives at efficiency {@code eff}. */
    public static BigInteger gross(BigInteger amount, double eff) {
        return new BigDecimal(amount).divide(BigDecimal.valueOf(eff), 0, RoundingMode.CEILING).toBigInteger();
    }

    /** What arrives of {@code pulled} at efficiency {@code eff}. */
    public static BigInteger net(BigInteger pulled, double eff) {
        return new BigDecimal(pulled).multiply(BigDecimal.valueOf(eff)).setScale(0, RoundingMode.FLOOR).toBigInteger();
    }
}
