// Stand-in for NeoForge's PayloadRegistrar: fills PacketDistributor.PAYLOADS.
package net.neoforged.neoforge.network.registration;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.*;
import net.neoforged.neoforge.network.handling.*;
public class PayloadRegistrar {
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<?, T> codec, IPayloadHandler<T> handler) { return add(type, codec, handler, true); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<?, T> codec, IPayloadHandler<T> handler) { return add(type, codec, handler, false); }
    private PayloadRegistrar add(CustomPacketPayload.Type<?> type, StreamCodec<?, ?> codec, IPayloadHandler<?> handler, boolean toServer) {
        if (PacketDistributor.PAYLOADS.putIfAbsent(type.id(), new PacketDistributor.Registration(codec, handler, toServer)) != null)
            throw new IllegalStateException("Payload registered twice: " + type.id());
        return this;
    }
}
