/*
 * Carries an empty client request that makes the server run the lore scanner for the sending
 * player. The handler defers to the main thread and drops senders that are not server players or
 * that fail the LORE_SCAN gate. Only then does it call LoreScannerModule.trigger.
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
import net.garvemex.tesla.common.data.item.PhoenixSuiteModules;

public class C2SLoreScanPacket implements CustomPacketPayload {
    public static final Type<C2SLoreScanPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("garvemex", "c2s_lore_scan"));
    /**
     * Nothing is written or read, so the payload type alone is the request, and each decode yields
     * a fresh instance.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SLoreScanPacket> STREAM_CODEC = StreamCodec.of((buf, msg) -> {}, buf -> new C2SLoreScanPacket());
    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(C2SLoreScanPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player sender = ctx.player();
            if (!(sender instanceof ServerPlayer player)) return;
            if (!TeslaGates.check(player, TeslaGates.LORE_SCAN)) return;
            PhoenixSuiteModules.LoreScannerModule.trigger(player);
        });
    }
}
