// Stand-in for GregTech's ItemModule: an installable modular-armour module with hooks called by ModularArmorItem.
package com.gregtechceu.gtceu.api.item.module;
import brachy.modularui.value.sync.PanelSyncManager;
import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.module.ui.ItemModuleSettingsBuilder;
import com.mojang.serialization.MapCodec;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
public class ItemModule {
    private final ResourceLocation id;
    public ItemModule(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }
    public boolean isEnabled(ModuleContext ctx) { return ctx.getData().isEnabled(); }
    public void setEnabled(ModuleContext ctx, boolean enabled) { ctx.setData(ctx.getData().withEnabled(enabled)); }
    public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int startId) { return new ItemModuleSettingsBuilder(psm, startId); }
    public void onArmorTick(ModuleContext ctx, LivingEntity entity) {}
    public void clientSideArmorTick(ModuleContext ctx, Player player) {}
    public void onUnequip(ModuleContext ctx, LivingEntity entity) {}
    public float changeDamage(ModuleContext ctx, LivingEntity entity, float amount, DamageSource source) { return amount; }
    public boolean isPPE(ModuleContext ctx) { return false; }
    /** A texture for the armour piece carrying this module, or null. */
    public ResourceLocation getArmorTexture(ModuleContext ctx, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) { return null; }
    /** True when the stack is modular armour with a free slot and this module isn't installed yet. */
    public boolean canApplyTo(ItemStack stack) {
        IModularItem m = GTCapabilityHelper.getModularItem(stack);
        return m != null && m.getFreeSlot() >= 0 && m.getAllModuleInstances().stream().noneMatch(c -> c.getModule() == this);
    }
    public String getDescriptionLanguageKey() { return "item_module." + id.getNamespace() + "." + id.getPath() + ".desc"; }
    public Component getDisplayName(ModuleContext ctx) { return Component.translatable("item_module." + id.getNamespace() + "." + id.getPath()); }
    public Component getInfo() { return Component.translatable(getDescriptionLanguageKey()); }
    public Class<? extends ModuleData> moduleDataClass() { return ModuleData.class; }
    public MapCodec<? extends ModuleData> moduleDataCodec() { return ModuleData.CODEC; }
    public ModuleData defaultModuleData(int slot, ItemModule module, ItemStack moduleItem) { return new ModuleData(slot, module, moduleItem, true); }
}
