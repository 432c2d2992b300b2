package net.garvemex.tesla.configs;

/**
 * Tuning values of the suite and the Tesla Towers, with their defaults.
 */
public final class PhoenixTeslaConfigs {

    public static final PhoenixTeslaConfigs INSTANCE = new PhoenixTeslaConfigs();

    public final WingFlight wingFlight = new WingFlight();
    /** Range profile of the small and the grand Tesla Tower. */
    public final TowerProfile towerProfile = new TowerProfile(false, false, 512);
    public final TowerProfile grandTowerProfile = new TowerProfile(true, true, 0);

    /** Movement tuning of the wing, sprint, jump and step modules. */
    public static final class WingFlight {
        /** Sprint module ground acceleration at level 0 and level 20. */
        public double sprintAccelMin = 0.02, sprintAccelMax = 0.12;
        /** Jump module upward push at level 1 and level 20. */
        public double jumpHeightMin = 0.02, jumpHeightMax = 0.16;
        /** Highest step height the step module reaches, in blocks. */
        public double stepHeightMax = 2.0;
        /** Wing flight cost per tick: "basic" from the suit's charge, "powered" from the network. */
        public long basicEuPerTick = 64, poweredEuPerTick = 256;
        /** Wing thrust per tuning step: forward speed, sideways drift and vertical. */
        public double speedStep = 0.01, driftStep = 0.01, verticalStep = 0.015;
    }

    /** How far a tower's network reaches. */
    public static final class TowerProfile {
        public final boolean infiniteRange;
        public final boolean crossDimension;
        public final int rangeBlocks;

        public TowerProfile(boolean infiniteRange, boolean crossDimension, int rangeBlocks) {
            this.infiniteRange = infiniteRange;
            this.crossDimension = crossDimension;
            this.rangeBlocks = rangeBlocks;
        }
    }
}
