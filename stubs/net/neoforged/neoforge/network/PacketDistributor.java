// Stand-in for NeoForge's PacketDistributor: one JVM plays both sides, so sending encodes the payload
// with its registered codec, decodes it again and calls the registered handler right away.
package net.neoforged.neoforge.network;
import io.netty.buffer.Unpooled;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
public final class PacketDistributor {
    public record Registration(StreamCodec<?, ?> codec, IPayloadHandler<?> handler, boolean toServer) {}
    /** Registered payloads by id, filled by PayloadRegistrar. */
    public static final Map<ResourceLocation, Registration> PAYLOADS = new LinkedHashMap<>();
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) { send(true, Minecraft.getInstance().player, payload, more); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) { send(false, player, payload, more); }
    private static void send(boolean toServer, Player player, CustomPacketPayload payload, CustomPacketPayload... more) {
        deliver(toServer, player, payload);
        for (CustomPacketPayload p : more) deliver(toServer, player, p);
    }
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(boolean toServer, Player player, CustomPacketPayload payload) {
        ResourceLocation id = payload.type().id();
        Registration reg = PAYLOADS.get(id);
        if (reg == null || reg.toServer() != toServer)
            throw new IllegalStateException("Payload " + id + (reg == null ? " is not registered" : " is not registered for this direction"));
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), server == null ? null : server.registryAccess());
        ((StreamCodec) reg.codec()).encode(buf, payload);
        Object decoded = ((StreamCodec) reg.codec()).decode(buf);
        ((IPayloadHandler) reg.handler()).handle(decoded, () -> player);
    }
}
