// Stand-in for ModularUI's ItemDrawable: an item stack shown as a drawable or icon.
package brachy.modularui.drawable;

import brachy.modularui.api.drawable.IDrawable;
import net.minecraft.world.item.ItemStack;

public class ItemDrawable implements IDrawable {
    public final ItemStack stack;
    public ItemDrawable(ItemStack stack) { this.stack = stack; }
    public Icon asIcon() { return new Icon(this); }
}
