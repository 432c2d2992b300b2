// Stand-in for GregTech's ModularArmorItem: an electric armour piece that runs its installed modules' hooks.
package com.gregtechceu.gtceu.api.item.armor;
import com.gregtechceu.gtceu.api.GTValues;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.IHUDProviderItemModule;
import com.gregtechceu.gtceu.api.capability.IElectricItem;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ModularItemData;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
public class ModularArmorItem extends ArmorItem {
    /** Stand-in constants: every modular piece stores up to 10 M EU at HV. */
    public static final long CAPACITY = 10_000_000L;
    public static final int TIER = GTValues.HV;
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    static {
        List.of(ModularItemData.TYPE, IElectricItem.CHARGE, ArmorUtils.CREDIT); // components known before any stack is decoded
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, LivingIncomingDamageEvent.class, e -> {
            for (EquipmentSlot s : ARMOR) for (ModuleContext c : modules(e.getEntity().getItemBySlot(s)))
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
    public boolean isPPE(ItemStack stack) { return modules(stack).stream().anyMatch(c -> c.getModule().isPPE(c)); }
    @Override public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("gtceu.tooltip.modular_item.open_gui", Component.keybind("gtceu.key.modular_item_gui")));
        for (ModuleContext c : modules(stack)) tooltip.add(c.getModule().getDisplayName(c));
    }
    @Override public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) {
        for (ModuleContext c : modules(stack)) {
            ResourceLocation r = c.getModule().getArmorTexture(c, entity, slot, layer, innerModel);
            if (r != null) return r;
        }
        return null;
    }
    /** Host: the HUD lines of this piece's HUD-providing modules. */
    public ArmorUtils.ModularHUD drawHUD(ItemStack stack, GuiGraphics graphics) {
        ArmorUtils.ModularHUD hud = new ArmorUtils.ModularHUD();
        for (ModuleContext c : modules(stack)) if (c.getModule() instanceof IHUDProviderItemModule h) h.drawHUD(c, hud, graphics);
        return hud;
    }
}
