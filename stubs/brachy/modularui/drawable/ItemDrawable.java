// Stand-in for ModularUI's ItemDrawable.
package brachy.modularui.drawable;
import brachy.modularui.api.drawable.*;
import net.minecraft.world.item.*;
public class ItemDrawable implements IDrawable {
    /**
     * The stack is ignored here.
     */
    public ItemDrawable(ItemStack stack) {}
    public Icon asIcon() { return new Icon(); }
}
