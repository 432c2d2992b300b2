// Stand-in for ModularUI's ItemDisplayWidget: shows an item stack.
package brachy.modularui.widgets;

import net.minecraft.world.item.ItemStack;

public class ItemDisplayWidget extends Widget<ItemDisplayWidget> {
    public ItemStack stack = ItemStack.EMPTY;
    public ItemDisplayWidget item(ItemStack s) { stack = s; return this; }
}
