// Stand-in for ModularUI's GuiManager: registers factories and opens a UI on both sides of the
// one JVM — server panel, gui data through a buffer, client panel, linked sync, client screen.
package brachy.modularui.factory;

import brachy.modularui.api.IUIHolder;
import brachy.modularui.screen.ModularPanel;
import brachy.modularui.screen.ModularScreen;
import brachy.modularui.screen.UISettings;
import brachy.modularui.value.sync.PanelSyncManager;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class GuiManager {
    public static final Map<ResourceLocation, AbstractUIFactory<?>> FACTORIES = new HashMap<>();

    public static void registerFactory(AbstractUIFactory<?> factory) {
        if (FACTORIES.putIfAbsent(factory.getFactoryName(), factory) != null)
            throw new IllegalArgumentException("Factory already registered: " + factory.getFactoryName());
    }

    public static <D extends GuiData> void open(AbstractUIFactory<D> factory, D data, ServerPlayer player) {
        if (!factory.canInteractWith(player, data)) return;
        UISettings settings = new UISettings();
        PanelSyncManager server = new PanelSyncManager(false), client = new PanelSyncManager(true);
        ModularPanel<?> serverPanel = factory.getGuiHolder(data).buildUI(data, server, settings);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.getServer().registryAccess());
        factory.writeGuiData(data, buf);
        D clientData = factory.readGuiData(Minecraft.getInstance().player, buf);
        IUIHolder<D> holder = factory.getGuiHolder(clientData);
        ModularPanel<?> clientPanel = holder.buildUI(clientData, client, settings);
        client.link(clientPanel, server, serverPanel);
        ModularScreen screen = holder.createScreen(clientData, clientPanel);
        client.screen = screen;
        Minecraft.getInstance().setScreen(screen);
    }
}
