/*
 * Defines the empty discharge request and its handler. On the main thread, the handler drops
 * non-server senders and any refused by the DISCHARGE gate, then calls
 * TeslaDischargeModule.trigger for the player.
 */
package net.garvemex.tesla.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.garvemex.tesla.common.TeslaGates;
import net.garvemex.tesla.common.data.item.PhoenixModules;

/**
 * Sent by the client to request a discharge. The server checks the gate and runs the discharge.
 */
public class C2STeslaDischargePacket implements CustomPacketPayload {
    public static final Type<C2STeslaDischargePacket> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("garvemex", "c2s_tesla_discharge"));

    /**
     * Both codec halves are empty, so the packet is zero bytes on the wire.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2STeslaDischargePacket> STREAM_CODEC =
            StreamCodec.of((buf, msg) -> {}, buf -> new C2STeslaDischargePacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(C2STeslaDischargePacket msg, IPayloadContext ctx) {
        // enqueueWork moves the gate check and trigger from the network thread onto the server's
        // main thread, where the player and world are handled.
        ctx.enqueueWork(() -> {
            Player sender = ctx.player();
            if (!(sender instanceof ServerPlayer player)) return;
            if (!TeslaGates.check(player, TeslaGates.DISCHARGE)) return;
            PhoenixModules.TeslaDischargeModule.trigger(player);
        });
    }
}
