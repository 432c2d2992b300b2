// Stand-in for ModularUI's GuiManager: opens a UI on both sides of the one JVM.
package brachy.modularui.factory;
import brachy.modularui.screen.*;
import brachy.modularui.value.sync.*;
import io.netty.buffer.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
public final class GuiManager {
    private static final Set<ResourceLocation> FACTORIES = new HashSet<>();
    public static void registerFactory(AbstractUIFactory<?> factory) {
        if (!FACTORIES.add(factory.name)) throw new IllegalArgumentException("Factory already registered: " + factory.name);
    }
    /**
     * ModularUI sends the gui data to the client in a packet; here both sides are built in this
     * JVM from one buffer.
     */
    public static <D extends GuiData> void open(AbstractUIFactory<D> factory, D data, ServerPlayer player) {
        if (!factory.canInteractWith(player, data)) return;
        var settings = new UISettings();
        var server = new PanelSyncManager();
        var client = new PanelSyncManager();
        var serverPanel = factory.getGuiHolder(data).buildUI(data, server, settings);
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.getServer().registryAccess());
        factory.writeGuiData(data, buf);
        D clientData = factory.readGuiData(Minecraft.getInstance().player, buf);
        var holder = factory.getGuiHolder(clientData);
        var clientPanel = holder.buildUI(clientData, client, settings);
        client.link(clientPanel, server, serverPanel);
        Minecraft.getInstance().setScreen(client.screen = holder.createScreen(clientData, clientPanel));
    }
}
