// Stand-in for ModularUI's AbstractUIFactory: the UI holder and gui data.
package brachy.modularui.factory;
import brachy.modularui.api.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
public abstract class AbstractUIFactory<D extends GuiData> {
    final ResourceLocation name;
    protected AbstractUIFactory(ResourceLocation name) { this.name = name; }
    public abstract IUIHolder<D> getGuiHolder(D data);
    public boolean canInteractWith(Player player, D data) { return player == data.getPlayer(); }
    public abstract void writeGuiData(D data, RegistryFriendlyByteBuf buffer);
    public abstract D readGuiData(Player player, RegistryFriendlyByteBuf buffer);
    protected static ServerPlayer verifyServerSide(Player player) {
        if (player instanceof ServerPlayer sp) return sp; else throw new IllegalStateException("Expected a server player");
    }
}
