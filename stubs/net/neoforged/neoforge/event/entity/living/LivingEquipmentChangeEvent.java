// Stand-in for NeoForge's LivingEquipmentChangeEvent.
package net.neoforged.neoforge.event.entity.living;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
public class LivingEquipmentChangeEvent extends LivingEvent {
    private final ItemStack from, to;
    /**
     * The slot is dropped in this stub, while NeoForge's event keeps it and returns it from
     * getSlot.
     */
    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) { super(entity); this.from = from; this.to = to; }
    public ItemStack getFrom() { return from; }
    public ItemStack getTo() { return to; }
}
