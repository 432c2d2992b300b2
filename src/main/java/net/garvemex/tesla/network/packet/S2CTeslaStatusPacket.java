/*
 * Pushes a Tesla link status from server to client: an online flag plus stored and capacity values
 * as text. The composite codec writes the boolean and then the two UTF-8 strings in record order,
 * rebuilding the record through its constructor. The handler forwards the three values to
 * TeslaLinkModule.Client.update on the client's main thread.
 */
package net.garvemex.tesla.network.packet;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.garvemex.tesla.common.data.item.PhoenixModules;

public record S2CTeslaStatusPacket(boolean online, String stored, String capacity) implements CustomPacketPayload {
    public static final Type<S2CTeslaStatusPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("garvemex", "s2c_tesla_status"));

    /**
     * Field order here is the wire order, so adding or reordering a record component requires
     * updating this codec to match.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, S2CTeslaStatusPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, S2CTeslaStatusPacket::online,
            ByteBufCodecs.STRING_UTF8, S2CTeslaStatusPacket::stored,
            ByteBufCodecs.STRING_UTF8, S2CTeslaStatusPacket::capacity,
            S2CTeslaStatusPacket::new
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(S2CTeslaStatusPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() ->
                PhoenixModules.TeslaLinkModule.Client.update(
                        msg.online, msg.stored, msg.capacity));
    }
}
