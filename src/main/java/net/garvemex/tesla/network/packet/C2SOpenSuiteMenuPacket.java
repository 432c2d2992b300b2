/*
 * Asks the server to open the suite menu for the sending player, with no packet body. Its handler
 * runs on the main thread and opens the menu through PhoenixArmorUIFactory only if the sender is a
 * server player, passes the SUITE_MENU gate and has no other container open.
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
import net.garvemex.tesla.common.ui.PhoenixArmorUIFactory;

public class C2SOpenSuiteMenuPacket implements CustomPacketPayload {
    public static final Type<C2SOpenSuiteMenuPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("garvemex", "c2s_open_suite_menu"));
    public static final StreamCodec<RegistryFriendlyByteBuf, C2SOpenSuiteMenuPacket> STREAM_CODEC = StreamCodec.of(
            (buf, msg) -> {},
            buf -> new C2SOpenSuiteMenuPacket()
    );

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(C2SOpenSuiteMenuPacket msg, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player sender = ctx.player();
            if (!(sender instanceof ServerPlayer player)) return;
            if (!TeslaGates.check(player, TeslaGates.SUITE_MENU)) return;
            // Only the player's own inventory menu may be active, so a request sent while another
            // container is open is dropped rather than replacing that container.
            if (player.containerMenu != player.inventoryMenu) return;
            PhoenixArmorUIFactory.INSTANCE.open(player);
        });
    }
}
