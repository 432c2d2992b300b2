// Stand-in for NeoForge's PacketDistributor: encodes, decodes, handles at once.
package net.neoforged.neoforge.network;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.network.handling.*;
import net.neoforged.neoforge.server.*;
public final class PacketDistributor {
    public record Registration(StreamCodec<?, ?> codec, IPayloadHandler<?> handler, boolean toServer) {}
    public static final Map<ResourceLocation, Registration> PAYLOADS = new LinkedHashMap<>();
    public static void sendToServer(CustomPacketPayload payload) { send(true, Minecraft.getInstance().player, payload); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { send(false, player, payload); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void send(boolean toServer, Player player, CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        Registration reg = PAYLOADS.get(id);
        if (reg == null || reg.toServer() != toServer)
            throw new IllegalStateException("Payload " + id + " is not registered" + (reg == null ? "" : " for this direction"));
        var server = ServerLifecycleHooks.getCurrentServer();
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server == null ? null : server.registryAccess());
        StreamCodec codec = reg.codec();
        // Encoded, decoded and handled at once in this JVM; NeoForge sends it over the connection
        // instead.
        codec.encode(buf, payload);
        ((IPayloadHandler) reg.handler()).handle(codec.decode(buf), () -> player);
    }
}
