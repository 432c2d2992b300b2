/*
 * Exercises the tesla tower inside a test world that a fresh Suit builds for each test. The tests
 * build the status packet and send it through its stream codec, move energy from an energy hatch
 * into the team network once a second, and check who may toggle power through the request packet.
 * They also drive the tower screen by rendering it and clicking it. Only the constant AT is shared
 * between tests; each one starts from its own Suit.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.common.machine.multiblock.part.EnergyHatchPartMachine;
import com.mojang.blaze3d.vertex.BufferUploader;

import io.netty.buffer.Unpooled;

import java.math.BigInteger;
import java.util.UUID;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Blocks;
import net.garvemex.tesla.client.ui.TeslaTowerScreen;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.network.packet.C2STeslaTowerRequestPacket;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;

import org.junit.jupiter.api.Test;

class TeslaTowerTest {

    /**
     * request() always targets this position, so each permission check acts on the tower built
     * here.
     */
    private static final BlockPos AT = new BlockPos(2, 64, 2);

    @Test
    void packetFromAFormedTowerCarriesItsStateThroughTheCodec() {
        Suit suit = new Suit();
        // The single link made here is what soulLinked is expected to count as 1 below.
        suit.linked(AT.offset(3, 0, 0), true, suit.player.getUUID());
        TeslaTowerMachine tower = suit.tower(AT, GTValues.UHV, 1_000_000);
        suit.network(250_000);
        S2CTeslaTowerPacket packet = S2CTeslaTowerPacket.of(tower, true);
        // Fill is stored energy over capacity: 250,000 / 1,000,000 = 0.25.
        assertEquals(0.25f, packet.fill());
        // A UHV tower reports "512 blocks"; the UIV tower further down reports unlimited range and
        // kind 1 instead.
        assertEquals("512 blocks", packet.rangeText());
        assertEquals("Phoenix", packet.teamName());
        assertEquals("Tesla Tower", packet.towerName());
        assertEquals(GTValues.UHV, packet.batteryTier());
        assertEquals(1, packet.towers());
        assertEquals(1, packet.hatches());
        assertEquals(1, packet.soulLinked());
        assertEquals(0, packet.kind());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), null);
        S2CTeslaTowerPacket.STREAM_CODEC.encode(buf, packet);
        // Decoding from the same buffer must give an equal packet, so the codec has to read back
        // every field it writes, in the same order.
        assertEquals(packet, S2CTeslaTowerPacket.STREAM_CODEC.decode(buf));

        // A second tower in the same Suit raises the team's tower count to 2.
        TeslaTowerMachine grand = suit.tower(AT.offset(5, 0, 0), GTValues.UIV, 3_000_000);
        S2CTeslaTowerPacket second = S2CTeslaTowerPacket.of(grand, false);
        assertEquals("Infinite, all dimensions", second.rangeText());
        assertEquals(1, second.kind());
        assertEquals(2, second.towers());
        // Team capacity sums the formed towers: 1,000,000 + 3,000,000 = 4,000,000, carried as a
        // string.
        assertEquals("4000000", second.capacity(), "the team's capacity follows its formed towers");
    }

    @Test
    void towerMovesHatchEnergyIntoTheNetworkAndCountsEachSecond() {
        Suit suit = new Suit();
        // Capacity 10,000 is what caps the network in the second round of ticks below.
        TeslaTowerMachine tower = suit.tower(AT, GTValues.UHV, 10_000);
        // The tower's energy hatch sits directly above the controller position.
        var hatch = (EnergyHatchPartMachine) suit.level.getMachineAt(AT.above());
        var net = suit.network(0);
        hatch.energyContainer.addEnergy(4_000);
        // Twenty ticks make one second, the window that the per-second counters cover.
        suit.host.tick(20);
        assertEquals(BigInteger.valueOf(4_000), net.stored);
        assertEquals(4_000, tower.getInputPerSec());
        // Draining 1,500 leaves 2,500 stored, so of the 9,000 added to the hatch only 7,500 fits.
        // The hatch keeps 1,500, input reads 7,500 and output reads the 1,500 drained.
        net.drain(BigInteger.valueOf(1_500));
        hatch.energyContainer.addEnergy(9_000);
        suit.host.tick(20);
        assertEquals(BigInteger.valueOf(10_000), net.stored, "never past capacity");
        assertEquals(1_500, hatch.energyContainer.getEnergyStored());
        assertEquals(7_500, tower.getInputPerSec());
        assertEquals(1_500, tower.getOutputPerSec());
        // With work disabled nothing moves: input falls to 0 and the hatch still holds its 1,500.
        tower.setWorkingEnabled(false);
        suit.host.tick(20);
        assertEquals(0, tower.getInputPerSec());
        assertEquals(1_500, hatch.energyContainer.getEnergyStored());
    }

    private static void request(ServerPlayer sender, int action) {
        Suit.request(sender, AT, action);
    }

    @Test
    void powerToggleNeedsOwnerTeamOrOperatorWithinReachOfAFormedTower() {
        Suit suit = new Suit();
        TeslaTowerMachine tower = suit.tower(AT, GTValues.UHV, 10_000);
        // The stranger has a fresh UUID, so it is not the owner, and it stands about 3 blocks from
        // the tower.
        ServerPlayer stranger = new ServerPlayer(suit.host.server, suit.level, UUID.randomUUID(), "Stranger");
        stranger.moveTo(0, 64, 0);
        // Each step below depends on the state the step before left: power starts on, and only a
        // successful toggle flips it.
        request(stranger, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertTrue(tower.isWorkingEnabled(), "another team may not switch it");
        request(suit.player, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertFalse(tower.isWorkingEnabled());
        stranger.setPermissionLevel(2);
        request(stranger, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertTrue(tower.isWorkingEnabled(), "an operator may");
        // At x 200 the owner is roughly 198 blocks from the tower.
        suit.player.moveTo(200, 64, 0);
        request(suit.player, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertTrue(tower.isWorkingEnabled(), "too far away");
        // Moving back into reach first leaves the unformed structure as the only reason the next
        // toggle fails.
        suit.player.moveTo(0, 64, 0);
        tower.invalidateStructure();
        request(suit.player, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertTrue(tower.isWorkingEnabled(), "not formed");
        // Reforming with the same parts before clearing the owner isolates the ownerless case.
        tower.formStructure(tower.getParts());
        tower.setOwnerUUID(null);
        request(stranger, C2STeslaTowerRequestPacket.TOGGLE_POWER);
        assertFalse(tower.isWorkingEnabled(), "a tower with no owner is anyone's");
    }

    @Test
    void usingTheTowerOpensItsScreenWhichRefreshesTogglesAndLeaves() {
        Suit suit = new Suit();
        var client = suit.host.client;
        // Fixes the scaled size the screen lays itself out from; the click coordinates below are
        // derived from it.
        client.getWindow().setGuiScaledSize(480, 270);
        TeslaTowerMachine tower = suit.tower(AT, GTValues.UHV, 10_000);
        // Using the controller leaves the tower screen in client.screen.
        tower.onUse(Blocks.STONE.defaultBlockState(), suit.level, AT, suit.player, InteractionHand.MAIN_HAND, null);
        TeslaTowerScreen screen = (TeslaTowerScreen) client.screen;
        assertEquals(AT, screen.pos());

        GuiGraphics g = new GuiGraphics();
        // Vertex count before rendering, used to prove the intro drew geometry and not only text.
        int vertices = BufferUploader.vertices;
        screen.render(g, 0, 0, 0);
        assertTrue(g.strings.contains("click to skip"));
        assertTrue(BufferUploader.vertices > vertices);
        assertTrue(screen.mouseClicked(1, 1, 0), "a click skips the intro");
        // 298 is GLFW's key code for F9, which turns on the profiler line checked below.
        screen.keyPressed(298, 0, 0);
        g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        assertTrue(g.strings.contains("ONLINE") && g.strings.contains("Phoenix"));
        assertTrue(g.strings.stream().anyMatch(s -> s.startsWith("tesla profile (F9)")), "F9 shows the profiler");

        suit.network(5_000);
        // One second of ticks lets the screen's once-a-second refresh pick up the 5,000 now
        // stored.
        suit.host.tick(20);
        g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        assertTrue(g.strings.contains("5,000"), "the screen refreshes every second: " + g.strings);

        // With a 480 by 270 screen, bar = (int)(270 * 0.06f) = 16 and panel = max(150, min(210,
        // 129)) = 150. The power button is therefore hit at (20, 181) and Leave at (350, 234).
        int bar = (int) (screen.height * 0.06f), panel = Math.max(150, Math.min(210, (int) (screen.width * 0.27f)));
        screen.mouseClicked(20, bar + 165, 0);
        assertFalse(tower.isWorkingEnabled(), "the power button switches the owner's tower");
        screen.render(new GuiGraphics(), 0, 0, 0);
        screen.mouseClicked(screen.width - panel + 20, screen.height - bar - 20, 0);
        assertNull(client.screen, "Leave closes the screen");
    }
}
