/*
 * Listens on the game event bus for block breaks. On the server, it removes the position of a
 * broken tiered energy machine from every Tesla team in the saved team energy data.
 */
package net.garvemex.tesla.api.machine;

import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.TieredEnergyMachine;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

@EventBusSubscriber(modid = "garvemex")
public class TeslaLinkEventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Client-side events are ignored, so the saved data changes only on the server.
        if (!(event.getLevel() instanceof ServerLevel level)) return;

        BlockPos brokenPos = event.getPos();
        MetaMachine machine = MetaMachine.getMachine(level, brokenPos);

        // Any other machine type, or no machine at all, leaves the team data unchanged.
        if (machine instanceof TieredEnergyMachine) {
            TeslaTeamEnergyData data = TeslaTeamEnergyData.get(level);
            data.removeMachineFromAllTeams(brokenPos);
        }
    }
}
