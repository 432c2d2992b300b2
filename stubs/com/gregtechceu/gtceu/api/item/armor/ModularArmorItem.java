// Stand-in for GregTech's ModularArmorItem: runs its modules' hooks.
package com.gregtechceu.gtceu.api.item.armor;
import com.gregtechceu.gtceu.api.*;
import com.gregtechceu.gtceu.api.capability.*;
import com.gregtechceu.gtceu.api.item.module.*;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;
public class ModularArmorItem extends ArmorItem {
    // Every modular piece stores up to 10 M EU at HV.
    public static final long CAPACITY = 10_000_000L;
    public static final int TIER = GTValues.HV;
    static {
        List.of(ModularItemData.TYPE, IElectricItem.CHARGE, ArmorUtils.CREDIT); // components known before any stack is decoded
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingIncomingDamageEvent.class, e -> {
            for (EquipmentSlot s : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET})
                for (ModuleContext c : modules(e.getEntity().getItemBySlot(s)))
                    e.setAmount(c.getModule().changeDamage(c, e.getEntity(), e.getAmount(), e.getSource()));
        });
        NeoForge.EVENT_BUS.addListener(LivingEquipmentChangeEvent.class, e -> {
            if (e.getFrom() != e.getTo()) for (ModuleContext c : modules(e.getFrom())) c.getModule().onUnequip(c, e.getEntity());
        });
    }
    public ModularArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) { super(material, type, properties); }
    private static List<ModuleContext> modules(ItemStack stack) {
        IModularItem m = GTCapabilityHelper.getModularItem(stack);
        return m == null ? List.of() : m.getAllModuleInstances();
    }
    @Override public void inventoryTick(ItemStack stack, Level level, Entity entity, int slot, boolean selected) {
        if (!(entity instanceof LivingEntity le) || le.getItemBySlot(getEquipmentSlot()) != stack) return;
        for (ModuleContext c : modules(stack)) c.getModule().onArmorTick(c, le);
        if (le instanceof Player p) for (ModuleContext c : modules(stack)) c.getModule().clientSideArmorTick(c, p);
    }
    @Override public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("gtceu.tooltip.modular_item.open_gui", Component.keybind("gtceu.key.modular_item_gui")));
        for (ModuleContext c : modules(stack)) tooltip.add(c.getModule().getDisplayName(c));
    }
    // Hazard protection: any installed module that counts as protective equipment.
    public boolean isPPE(ItemStack stack) { return modules(stack).stream().anyMatch(c -> c.getModule().isPPE(c)); }
    // Host: the HUD lines of this piece's HUD-providing modules.
    public ArmorUtils.ModularHUD drawHUD(ItemStack stack, GuiGraphics graphics) {
        var hud = new ArmorUtils.ModularHUD();
        for (ModuleContext c : modules(stack)) if (c.getModule() instanceof IHUDProviderItemModule h) h.drawHUD(c, hud, graphics);
        return hud;
    }
}
