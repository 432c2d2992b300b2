/*
 * Lets a client refresh or toggle a Tesla tower identified by block position and an action code.
 * The handler runs on the main thread and requires the sender to be within range and a formed
 * TeslaTowerMachine to exist at that position. It applies a power toggle only for permitted
 * players, then answers every request that passed those checks with a fresh S2CTeslaTowerPacket
 * snapshot.
 */
package net.garvemex.tesla.network.packet;

import com.gregtechceu.gtceu.api.machine.MetaMachine;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.garvemex.tesla.common.machine.multiblock.electric.TeslaTowerMachine;
import net.garvemex.tesla.utils.TeamUtils;

/**
 * Server-side tower UI handshake:
 * REFRESH can be requested by any player within 128 blocks of a formed tower.
 * TOGGLE_POWER is allowed for OPs, the owning team, or when the tower has no owner.
 */
public record C2STeslaTowerRequestPacket(BlockPos pos, int action) implements CustomPacketPayload {
    /**
     * Action codes travel as a VarInt, and any value other than TOGGLE_POWER ends up handled like
     * REFRESH.
     */
    public static final int REFRESH = 0;
    public static final int TOGGLE_POWER = 1;

    public static final Type<C2STeslaTowerRequestPacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("garvemex", "c2s_tesla_tower_request"));

    public static final StreamCodec<RegistryFriendlyByteBuf, C2STeslaTowerRequestPacket> STREAM_CODEC =
            StreamCodec.of((buf, msg) -> {
                buf.writeBlockPos(msg.pos);
                buf.writeVarInt(msg.action);
            }, buf -> new C2STeslaTowerRequestPacket(buf.readBlockPos(), buf.readVarInt()));

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(C2STeslaTowerRequestPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player sender = ctx.player();
            if (!(sender instanceof ServerPlayer player)) return;
            // Compares squared distance from the block centre with 128² = 16384 to avoid a square
            // root. A player 100 blocks away on one axis gives 10000 and passes, while one 130
            // away gives 16900 and is ignored.
            if (player.distanceToSqr(msg.pos.getX() + 0.5, msg.pos.getY() + 0.5, msg.pos.getZ() + 0.5) > 128.0D * 128.0D) return;

            MetaMachine machine = MetaMachine.getMachine(player.level(), msg.pos);
            if (!(machine instanceof TeslaTowerMachine tower) || !tower.isFormed()) return;

            if (msg.action == TOGGLE_POWER) {
                UUID owner = tower.getOwnerTeamUUID();
                UUID mine = TeamUtils.getTeamIdOrPlayerFallback(player.getUUID());
                // Operator level 2, an unowned tower (null owner) or a matching team id permits
                // the toggle. Otherwise the toggle is silently skipped, but the state reply below
                // is still sent.
                if (player.hasPermissions(2) || owner == null || owner.equals(mine)) {
                    tower.setWorkingEnabled(!tower.isWorkingEnabled());
                }
            }

            S2CTeslaTowerPacket.send(player, S2CTeslaTowerPacket.of(tower, false));
        });
    }
}
