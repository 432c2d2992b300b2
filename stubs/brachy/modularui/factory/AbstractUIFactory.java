// Stand-in for ModularUI's AbstractUIFactory: a named factory that gives the UI holder and
// writes / reads its gui data for the client.
package brachy.modularui.factory;

import brachy.modularui.api.IUIHolder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractUIFactory<D extends GuiData> {
    private final ResourceLocation name;
    protected AbstractUIFactory(ResourceLocation name) { this.name = name; }
    public ResourceLocation getFactoryName() { return name; }
    public abstract IUIHolder<D> getGuiHolder(D data);
    public boolean canInteractWith(Player player, D data) { return player == data.getPlayer(); }
    public abstract void writeGuiData(D data, RegistryFriendlyByteBuf buffer);
    public abstract D readGuiData(Player player, RegistryFriendlyByteBuf buffer);
    protected static ServerPlayer verifyServerSide(Player player) {
        if (player instanceof ServerPlayer sp) return sp;
        throw new IllegalStateException("Expected a server player");
    }
}
