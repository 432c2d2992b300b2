package net.garvemex.tesla.api.range;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

/**
 * Whether a team's Tesla network is online for a player.
 */
public final class TeslaRange {

    private TeslaRange() {}

    /**
     * True when the team has a formed, working tower the player can reach: one in the
     * player's dimension, or one whose profile crosses dimensions.
     */
    public static boolean canPlayerUseNetwork(TeslaTeamEnergyData data, UUID team, Player player) {
        for (TeslaTowerMachine tower : TeslaTowerMachine.getTowersByTeam(team)) {
            if (tower.isFormed() && tower.isWorkingEnabled() && (tower.getTowerType().profile().crossDimension
                    || tower.getLevel().dimension().equals(player.level().dimension()))) {
                return true;
            }
        }
        return false;
    }
}
