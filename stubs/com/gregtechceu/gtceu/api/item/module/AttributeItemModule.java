// Stand-in for GregTech's AttributeItemModule: an attribute modifier while enabled.
package com.gregtechceu.gtceu.api.item.module;
import brachy.modularui.api.drawable.*;
import brachy.modularui.value.sync.*;
import com.gregtechceu.gtceu.api.item.module.ui.*;
import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
public abstract class AttributeItemModule extends ItemModule {
    private static final int STEPS = 20; // the settings slider moves in 20 steps from min to max
    protected AttributeItemModule(ResourceLocation id) { super(id); }
    public abstract Holder<Attribute> getAttribute(ModuleContext ctx);
    public abstract double getMaxAttributeAmount();
    public double getMinModifier(ModuleContext ctx) { return 0; }
    public AttributeModifier.Operation getModifierOperation() { return AttributeModifier.Operation.ADD_VALUE; }
    protected String getSliderString(ModuleContext ctx, double value) { return "%.2f".formatted(value); }
    public double getAmount(ModuleContext ctx) {
        return Math.max(getMinModifier(ctx), Math.min(getMaxAttributeAmount(), ctx.getData(AmountData.class).amount));
    }
    @Override public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
        AttributeInstance inst = entity.getAttribute(getAttribute(ctx));
        if (inst == null) return;
        inst.removeModifier(getId());
        if (isEnabled(ctx)) inst.addTransientModifier(new AttributeModifier(getId(), getAmount(ctx), getModifierOperation()));
    }
    @Override public void onUnequip(ModuleContext ctx, LivingEntity entity) {
        AttributeInstance inst = entity.getAttribute(getAttribute(ctx));
        if (inst != null) inst.removeModifier(getId());
    }
    @Override public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int startId) {
        double min = getMinModifier(ctx), span = getMaxAttributeAmount() - min;
        return super.getSettings(ctx, psm, startId).num(Text.dynamic(() -> Component.literal(getSliderString(ctx, getAmount(ctx)))),
                () -> span <= 0 ? 0 : (int) Math.round((getAmount(ctx) - min) / span * STEPS),
                v -> ctx.setData(ctx.getData(AmountData.class).withAmount(min + span * v / STEPS)), 0, STEPS);
    }
    @Override public MapCodec<? extends ModuleData> moduleDataCodec() { return AmountData.CODEC; }
    @Override public ModuleData defaultModuleData(int slot, ItemModule module, ItemStack item) { return new AmountData(slot, module, item, true, getMaxAttributeAmount()); }
    // Module data plus the chosen modifier amount.
    public static class AmountData extends ModuleData {
        static final MapCodec<AmountData> CODEC = RecordCodecBuilder.mapCodec(i -> baseCodec(i)
                .and(Codec.DOUBLE.fieldOf("amount").forGetter(d -> d.amount)).apply(i, AmountData::new));
        final double amount;
        AmountData(int slot, ItemModule module, ItemStack item, boolean enabled, double amount) { super(slot, module, item, enabled); this.amount = amount; }
        AmountData withAmount(double v) { return new AmountData(slot, module, moduleItem, enabled, v); }
        @Override public ModuleData withEnabled(boolean e) { return new AmountData(slot, module, moduleItem, e, amount); }
        @Override public boolean equals(Object o) { return o instanceof AmountData d && super.equals(o) && amount == d.amount; }
        @Override public int hashCode() { return Objects.hash(super.hashCode(), amount); }
    }
}
