// Stand-in for ModularUI's ItemDisplayWidget (nothing is drawn).
package brachy.modularui.widgets;
import net.minecraft.world.item.*;
public class ItemDisplayWidget extends Widget<ItemDisplayWidget> { public ItemDisplayWidget item(ItemStack s) { return this; } }
