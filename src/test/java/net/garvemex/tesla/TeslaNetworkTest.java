/*
 * Covers the team energy network itself: draining stored energy, saving and reloading links with
 * the world, when a tower puts a player online, efficiency loss outside tower coverage, one id
 * shared by teammates, and towers that follow their owner's team. Each test builds its own Suit
 * world, and the reload test reopens that world's save folder with a second server.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.machine.MetaMachine;
import com.gregtechceu.gtceu.api.machine.TieredEnergyMachine;

import java.math.BigInteger;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.garvemex.tesla.api.range.TeslaLoss;
import net.garvemex.tesla.common.data.item.PhoenixModules;
import net.garvemex.tesla.network.packet.C2STeslaTowerRequestPacket;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;
import net.garvemex.tesla.utils.TeamUtils;

import org.junit.jupiter.api.Test;

class TeslaNetworkTest {

    private static BigInteger big(long v) {
        return BigInteger.valueOf(v);
    }

    @Test
    void drainTakesAtMostWhatIsStored() {
        // With 100 stored, the first drain takes 60, the second gets only the 40 left, and a third
        // gets zero without going negative.
        var net = new Suit().network(100);
        assertEquals(big(60), net.drain(big(60)));
        assertEquals(big(40), net.drain(big(60)));
        assertEquals(BigInteger.ZERO, net.drain(big(5)));
        assertEquals(BigInteger.ZERO, net.stored);
    }

    /** Linked machines and hatches arrive with a saved world; breaking one unlinks it everywhere. */
    @Test
    void savedNetworkReloadsAndBreakingALinkedMachineUnlinksIt() {
        Suit suit = new Suit();
        UUID team = UUID.randomUUID(), other = UUID.randomUUID();
        BlockPos hatch = new BlockPos(4, 64, 4);
        // Both teams get the same soul-linked machine and hatch at (4, 64, 4).
        TeslaTeamEnergyData data = suit.linked(hatch, true, team, other);
        // The saved tag is captured as text to compare against after the reload.
        String saved = data.save(new CompoundTag(), null).toString();
        // Marked dirty so saveAll writes the data to disk.
        data.setDirty();
        suit.host.server.saveAll();

        // A second server on the same world path reads the data back from the save.
        MinecraftServer reopened = new MinecraftServer(suit.host.server.getWorldPath());
        TeslaTeamEnergyData loaded = TeslaTeamEnergyData.get(reopened.overworld());
        // The stored figure is far past the long range and comes back exact as a BigInteger.
        assertEquals(new BigInteger("123456789012345678901234567890"), loaded.getOrCreate(team).stored);
        assertTrue(loaded.getHatches(other).iterator().next().isSoulLinked);
        // Saving again gives the same tag text, so load and save round-trip.
        assertEquals(saved, loaded.save(new CompoundTag(), null).toString());

        MetaMachine.place(reopened.overworld(), hatch, h -> new TieredEnergyMachine(h, GTValues.LV));
        // The break event is posted straight on the bus with a null player; breaking the machine
        // at the link position drops the hatch link from both teams.
        NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(reopened.overworld(), hatch, Blocks.STONE.defaultBlockState(), null));
        assertTrue(!loaded.getHatches(team).iterator().hasNext() && !loaded.getHatches(other).iterator().hasNext());
    }

    @Test
    void networkIsOnlineOnlyWithAFormedWorkingTowerInReach() {
        Suit suit = new Suit();
        assertNull(PhoenixModules.Tesla.network(suit.player));
        var tower = suit.tower(new BlockPos(0, 60, 0), GTValues.UHV, 1_000_000);
        assertNotNull(PhoenixModules.Tesla.network(suit.player));
        // Same UUID and name as the wearer but in the Nether, so only the dimension differs.
        ServerPlayer elsewhere = new ServerPlayer(suit.host.server,
                suit.host.server.getLevel(Level.NETHER), suit.player.getUUID(), "Phoenix");
        assertNull(PhoenixModules.Tesla.network(elsewhere), "a small tower does not cross dimensions");
        // Disabling work takes the network offline.
        tower.setWorkingEnabled(false);
        assertNull(PhoenixModules.Tesla.network(suit.player));
        // Work is enabled again first, so the invalidated structure alone accounts for the null
        // that follows.
        tower.setWorkingEnabled(true);
        tower.invalidateStructure();
        assertNull(PhoenixModules.Tesla.network(suit.player));
    }

    @Test
    void linkLossIsNoneInsideCoverageAndGrowsOutside() {
        Suit suit = new Suit();
        suit.tower(BlockPos.ZERO, GTValues.UHV, 1_000_000);
        var net = suit.network(0);
        // At 500 blocks the point is inside coverage with efficiency 1.0; at 612 it drops to 0.9;
        // far out it bottoms at TeslaLoss.FLOOR.
        assertEquals(1.0, TeslaLoss.suitEfficiency(net, Level.OVERWORLD, new BlockPos(500, 0, 0)));
        double far = TeslaLoss.suitEfficiency(net, Level.OVERWORLD, new BlockPos(612, 0, 0));
        assertEquals(0.9, far, 1e-9);
        assertEquals(TeslaLoss.FLOOR, TeslaLoss.suitEfficiency(net, Level.OVERWORLD, new BlockPos(100_000, 0, 0)));
        BigInteger gross = TeslaLoss.gross(big(1000), far);
        // gross asks for enough to deliver 1,000 at 0.9: 1000 / 0.9 is about 1111.1, rounded up to
        // 1112.
        assertEquals(big(1112), gross);
        assertTrue(TeslaLoss.net(gross, far).compareTo(big(1000)) >= 0);
        // net(1112, 0.9) is about 1000.8, at least 1000; net(1110, 0.9) is exactly 999.
        assertEquals(big(999), TeslaLoss.net(big(1110), far));
    }

    @Test
    void teammatesShareOneNetworkId() {
        Suit suit = new Suit();
        ServerPlayer mate = new ServerPlayer(suit.host.server, suit.level, UUID.randomUUID(), "Mate");
        // Without a team the id falls back to the player's own UUID.
        assertEquals(suit.player.getUUID(), TeamUtils.getTeamIdOrPlayerFallback(suit.player.getUUID()));
        var scoreboard = suit.host.server.getScoreboard();
        var team = scoreboard.addPlayerTeam("phoenix");
        scoreboard.addPlayerToTeam("Phoenix", team);
        scoreboard.addPlayerToTeam("Mate", team);
        UUID id = TeamUtils.getTeamIdOrPlayerFallback(suit.player.getUUID());
        assertEquals(id, TeamUtils.getTeamIdOrPlayerFallback(mate.getUUID()));
        // The team id maps back to the team's display name.
        assertEquals(team.getDisplayName().getString(), TeamUtils.getTeamName(id));
    }

    /** The tower follows its owner's team: one joined after it formed, and while the owner is offline. */
    @Test
    void towerFollowsItsOwnersTeamJoinedLaterAndWithTheOwnerOffline() {
        Suit suit = new Suit();
        BlockPos at = new BlockPos(2, 64, 2);
        // The tower forms before the team exists, so it must pick up the team joined afterwards.
        var tower = suit.tower(at, GTValues.UHV, 1_000_000);
        ServerPlayer mate = new ServerPlayer(suit.host.server, suit.level, UUID.randomUUID(), "Bea");
        ServerPlayer stranger = new ServerPlayer(suit.host.server, suit.level, UUID.randomUUID(), "Cid");
        mate.moveTo(0, 64, 0);
        stranger.moveTo(0, 64, 0);
        var scoreboard = suit.host.server.getScoreboard();
        var storm = scoreboard.addPlayerTeam("storm");
        scoreboard.addPlayerToTeam("Phoenix", storm);
        scoreboard.addPlayerToTeam("Bea", storm);
        // One tick after the owner joins storm, the mate Bea sees the tower's 1,000,000 capacity.
        suit.host.tick(1);
        assertEquals(big(1_000_000), PhoenixModules.Tesla.network(mate).capacity);

        // Dropping the owner from the player list takes them offline; the tower packet still names
        // the team.
        suit.host.server.getPlayerList().getPlayers().remove(suit.player);
        suit.host.tick(1);
        assertEquals(storm.getDisplayName().getString(), S2CTeslaTowerPacket.of(tower, false).teamName());
        // The stranger Cid's toggle is ignored, while Bea's switches the tower off.
        Suit.request(stranger, at, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertTrue(tower.isWorkingEnabled(), "another team may not switch it");
        Suit.request(mate, at, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertFalse(tower.isWorkingEnabled());
    }
}
