package net.garvemex.tesla.client.ui;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.garvemex.tesla.network.packet.S2CTeslaTowerPacket;

/**
 * Client-side handling of {@link S2CTeslaTowerPacket}: refreshes the open {@link TeslaTowerScreen}
 * for the same position, otherwise opens a new one when the packet asks for it.
 */
@OnlyIn(Dist.CLIENT)
public final class TeslaTowerClientHandler {
    private TeslaTowerClientHandler() {
    }

    public static void accept(S2CTeslaTowerPacket msg) {
        Minecraft mc = Minecraft.getInstance();
        // Only a screen for the same position is refreshed; a screen open for another tower is
        // left alone unless the packet asks to open.
        if (mc.screen instanceof TeslaTowerScreen open && open.pos().equals(msg.pos())) {
            open.update(msg);
        } else if (msg.open()) {
            mc.setScreen(new TeslaTowerScreen(msg));
        }
    }
}
