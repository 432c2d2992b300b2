// Stand-in for GregTech's ItemModule: a modular-armour module with hooks.
package com.gregtechceu.gtceu.api.item.module;
import brachy.modularui.value.sync.*;
import com.gregtechceu.gtceu.api.capability.*;
import com.gregtechceu.gtceu.api.item.module.ui.*;
import com.mojang.serialization.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class ItemModule {
    private final ResourceLocation id;
    public ItemModule(ResourceLocation id) { this.id = id; }
    public ResourceLocation getId() { return id; }
    public boolean isEnabled(ModuleContext ctx) { return ctx.getData().enabled; }
    public void setEnabled(ModuleContext ctx, boolean enabled) { ctx.setData(ctx.getData().withEnabled(enabled)); }
    public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int startId) { return new ItemModuleSettingsBuilder(psm, startId); }
    public void onArmorTick(ModuleContext ctx, LivingEntity entity) {}
    public void clientSideArmorTick(ModuleContext ctx, Player player) {}
    public void onUnequip(ModuleContext ctx, LivingEntity entity) {}
    public boolean isPPE(ModuleContext ctx) { return false; }
    public float changeDamage(ModuleContext ctx, LivingEntity entity, float amount, DamageSource source) { return amount; }
    // True when the stack is modular armour with a free slot and this module isn't installed yet.
    public boolean canApplyTo(ItemStack stack) {
        IModularItem m = GTCapabilityHelper.getModularItem(stack);
        return m != null && m.getFreeSlot() >= 0 && m.getAllModuleInstances().stream().noneMatch(c -> c.getModule() == this);
    }
    private String key() { return "item_module." + id.getNamespace() + "." + id.getPath(); }
    public String getDescriptionLanguageKey() { return key() + ".desc"; }
    public Component getDisplayName(ModuleContext ctx) { return Component.translatable(key()); }
    public Component getInfo() { return Component.translatable(getDescriptionLanguageKey()); }
    public Class<? extends ModuleData> moduleDataClass() { return ModuleData.class; }
    public MapCodec<? extends ModuleData> moduleDataCodec() { return ModuleData.CODEC; }
    public ModuleData defaultModuleData(int slot, ItemModule module, ItemStack moduleItem) { return new ModuleData(slot, module, moduleItem, true); }
}
