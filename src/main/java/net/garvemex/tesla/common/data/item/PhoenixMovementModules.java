/*
 * Adds three movement modules for modular armor: sprint acceleration on leggings, a boosted jump
 * on boots and a raised step height on boots. Sprint and Jump share LevelModule, which stores one
 * integer level in LevelData and adds a level slider after the inherited enabled toggle. Both keep
 * per-player state between ticks in the player's persistent NBT: a sprint latch, a decaying jump
 * charge and the previous on-ground flag. Each canApplyTo accepts only the right armor slot and
 * refuses stacks that already carry the matching GTCEu movement module. Energy is drawn through
 * ArmorUtils.useModuleEnergy after conversion to module energy credits.
 */
package net.garvemex.tesla.common.data.item;

import brachy.modularui.api.drawable.Text;
import brachy.modularui.value.sync.PanelSyncManager;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.armor.ArmorUtils;
import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;
import com.gregtechceu.gtceu.api.item.module.AttributeItemModule;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.item.module.ModuleData;
import com.gregtechceu.gtceu.api.item.module.ui.ItemModuleSettingsBuilder;
import com.gregtechceu.gtceu.common.module.JumpBoostItemModule;
import com.gregtechceu.gtceu.common.module.MovementSpeedItemModule;
import com.gregtechceu.gtceu.common.module.SpeedItemModule;
import com.gregtechceu.gtceu.common.module.StepHeightModule;
import com.gregtechceu.gtceu.utils.input.SyncedKeyMappings;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.garvemex.tesla.common.ui.PhoenixWidgets;
import net.garvemex.tesla.configs.PhoenixTeslaConfigs;

/**
 * Movement-related modules: Sprint, Jump, and Step Height.
 */
public final class PhoenixMovementModules {

    private PhoenixMovementModules() {
    }

    /** Adds an integer setting row to the builder. */
    public static ItemModuleSettingsBuilder intSetting(ItemModuleSettingsBuilder b, Text name, IntSupplier get,
            IntConsumer set, int min, int max) {
        // Passes the arguments straight to the builder's num row; min and max are not checked or
        // adjusted here.
        return b.num(name, get, set, min, max);
    }

    /**
     * One jump costs JUMP_EU, which is ten times the per-tick sprint cost (163.84 = 10 × 16.384);
     * both are converted with toModuleEnergyCredits before use.
     */
    private static final double JUMP_EU = 163.84;
    private static final double SPRINT_EU_PER_TICK = 16.384;

    /**
     * True only when the item is a ModularArmorItem worn in the given slot; any other item gives
     * false.
     */
    private static boolean slot(ItemStack stack, EquipmentSlot slot) {
        return stack.getItem() instanceof ModularArmorItem armor && armor.getEquipmentSlot() == slot;
    }

    /**
     * Returns false when the stack has no modular-item capability, and true as soon as any
     * installed module is an instance of any listed class; the canApplyTo checks use it to keep
     * out conflicting modules.
     */
    private static boolean stackHas(ItemStack stack, Class<?>... clazzes) {
        IModularItem modular = GTCapabilityHelper.getModularItem(stack);
        if (modular == null) return false;
        for (var ctx : modular.getAllModuleInstances()) {
            for (Class<?> c : clazzes) {
                if (c.isInstance(ctx.getModule())) return true;
            }
        }
        return false;
    }


    /** Per-module data carrying a single integer level; identical for jump and sprint. */
    public static final class LevelData extends ModuleData {

        /**
         * Decoding rejects levels outside 0..20 and falls back to 5 when the "level" field is
         * absent; the base fields come from baseCodec.
         */
        public static final MapCodec<LevelData> CODEC = RecordCodecBuilder.mapCodec(instance -> baseCodec(instance)
                .and(Codec.intRange(0, 20).optionalFieldOf("level", 5).forGetter(LevelData::level))
                .apply(instance, LevelData::new));

        /**
         * Immutable: a level change builds a new LevelData through withLevel, and it takes effect
         * only once stored back with ctx.setData.
         */
        private final int level;

        public LevelData(int slot, ItemModule module, ItemStack stack, boolean enabled, int level) {
            super(slot, module, stack, enabled);
            this.level = level;
        }

        public int level() {
            return level;
        }

        public LevelData withLevel(int level) {
            return new LevelData(slot, module, moduleItem, enabled, level);
        }

        @Override
        public ModuleData withModuleItem(ItemStack stack) {
            return new LevelData(slot, module, stack, enabled, level);
        }

        @Override
        public ModuleData withEnabled(boolean enabled) {
            return new LevelData(slot, module, moduleItem, enabled, level);
        }

        @Override
        public ModuleData copy() {
            // Unlike the with* methods, copy also duplicates the module item stack, so the copy
            // does not share it with the original.
            return new LevelData(slot, module, moduleItem.copy(), enabled, level);
        }

        @Override
        public boolean equals(Object o) {
            // Adds the level to the base equality, so two data objects that differ only in level
            // are not equal; hashCode mixes in the level to match.
            return o instanceof LevelData other && super.equals(o) && level == other.level;
        }

        @Override
        public int hashCode() {
            return Objects.hash(super.hashCode(), level);
        }
    }

    /**
     * Shared base: a level slider (clamped to 0..20) plus the common enabled toggle.
     */
    public abstract static class LevelModule extends PhoenixModule {

        protected LevelModule(ResourceLocation id) {
            super(id);
        }

        /**
         * Subclass hooks: the level given to new data, the slider's lower bound, and the slider's
         * translation key.
         */
        protected abstract int defaultLevel();

        protected abstract int minLevel();

        protected abstract String settingKey();

        /** Clamped read of the stored level. */
        public int level(ModuleContext ctx) {
            // Clamps again on read because withLevel does not validate; a stored 25 would read as
            // 20. The lower bound is 0, not minLevel.
            return Math.max(0, Math.min(20, ctx.getData(LevelData.class).level()));
        }

        @Override
        public Class<? extends ModuleData> moduleDataClass() {
            return LevelData.class;
        }

        @Override
        public MapCodec<? extends ModuleData> moduleDataCodec() {
            return LevelData.CODEC;
        }

        @Override
        public ModuleData defaultModuleData(int slot, ItemModule module, ItemStack stack) {
            // New module data starts enabled at the subclass's default level.
            return new LevelData(slot, module, stack, true, defaultLevel());
        }

        @Override
        public Component getInfo() {
            return Component.translatable(getDescriptionLanguageKey());
        }

        @Override
        public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int startId) {
            // Calls super first, so the enabled toggle row comes before the slider; the slider
            // runs from minLevel to 20 and writes back a new LevelData on each change.
            ItemModuleSettingsBuilder settings = super.getSettings(ctx, psm, startId);
            settings.add(PhoenixWidgets.intSliderRow(
                    settingKey(),
                    () -> level(ctx),
                    v -> ctx.setData(ctx.getData(LevelData.class).withLevel(v)),
                    minLevel(), 20));
            return settings;
        }
    }


    /** Sprint: ground acceleration on leggings, latching once sprinting forward. */
    public static class SprintModule extends LevelModule {

        /**
         * Key in the player's persistent NBT; a missing key reads as false.
         */
        private static final String SPRINT_LATCH = "phoenix_tesla_sprint_latch";

        public SprintModule(ResourceLocation id) {
            super(id);
        }

        @Override
        protected int defaultLevel() {
            return 5;
        }

        @Override
        protected int minLevel() {
            return 0;
        }

        @Override
        protected String settingKey() {
            return "gui.garvemex.sprint.speed";
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return slot(stack, EquipmentSlot.LEGS)
                    && !stackHas(stack, SpeedItemModule.class, MovementSpeedItemModule.class)
                    && super.canApplyTo(stack);
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            // The server tick runs the same boost as the client tick, but with the client flag
            // false.
            super.onArmorTick(ctx, entity);
            if (entity instanceof Player player) {
                boost(ctx, player, false);
            }
        }

        @Override
        public void clientSideArmorTick(ModuleContext ctx, Player player) {
            boost(ctx, player, true);
        }

        private void boost(ModuleContext ctx, Player player, boolean client) {
            // No boost while flying in creative mode or gliding with an elytra.
            if (!isEnabled(ctx) || player.getAbilities().flying || player.isFallFlying()) return;

            // Each axis is -1, 0 or 1 from the synced key states; W plus A gives forward 1 and
            // side 1, and W plus S cancels to 0.
            float forward = (SyncedKeyMappings.VANILLA_FORWARD.isKeyDown(player) ? 1F : 0F)
                    - (SyncedKeyMappings.VANILLA_BACKWARD.isKeyDown(player) ? 1F : 0F);
            float side = (SyncedKeyMappings.VANILLA_LEFT.isKeyDown(player) ? 1F : 0F)
                    - (SyncedKeyMappings.VANILLA_RIGHT.isKeyDown(player) ? 1F : 0F);

            boolean hasInput = forward != 0 || side != 0;
            CompoundTag pd = player.getPersistentData();
            boolean latched = pd.getBoolean(SPRINT_LATCH);
            // The latch is set by sprinting forward and survives ticks where the player keeps
            // moving without forward input, such as strafing or backing off. It is dropped on no
            // input, on forward input without sprinting, on sneaking or in water.
            if (player.isSprinting() && forward > 0) {
                latched = true;
            } else if (!hasInput || forward > 0 || player.isShiftKeyDown() || player.isInWater()) {
                latched = false;
            }

            // Removing the key rather than storing false leaves the same read result, because
            // getBoolean on a missing key gives false.
            if (latched) {
                pd.putBoolean(SPRINT_LATCH, true);
            } else {
                pd.remove(SPRINT_LATCH);
            }

            // Energy is paid each tick before moving; if it cannot be paid, that tick gets no
            // boost.
            boolean sprinting = hasInput && (player.isSprinting() || latched);
            if (sprinting && player.onGround()) {
                long cost = ArmorUtils.toModuleEnergyCredits(SPRINT_EU_PER_TICK);
                if (!ArmorUtils.useModuleEnergy(ctx.getAppliedTo(), cost, client)) return;

                float modifier;
                // Sprinting in water on the ground uses a fixed small push instead of the level
                // curve.
                if (player.isInWater()) {
                    modifier = 0.02F;
                } else {
                    float f = level(ctx);
                    // percent = (level/20)^1.6, so level 5 gives about 0.11 and level 20 gives 1;
                    // the modifier is then interpolated between the configured min and max
                    // acceleration.
                    float percent = (float) Math.pow(f / 20F, 1.6);
                    var cfg = PhoenixTeslaConfigs.INSTANCE.wingFlight;
                    modifier = (float) (cfg.sprintAccelMin
                            + percent * (cfg.sprintAccelMax - cfg.sprintAccelMin));
                }
                // moveRelative turns the (side, forward) input into acceleration along the
                // player's facing.
                player.moveRelative(modifier, new Vec3(side, 0, forward));
            }
        }
    }


    /** Jump: boosts the player's jump with a decaying charge, on feet armor. */
    public static class JumpModule extends LevelModule {

        /**
         * The charge starts at 1 on the ground and decays while rising; PREV_GROUND holds last
         * tick's ground state so take-off can be detected.
         */
        private static final String JUMP_CHARGE = "phoenix_tesla_jump_charge";
        private static final String PREV_GROUND = "phoenix_tesla_prev_ground";

        public JumpModule(ResourceLocation id) {
            super(id);
        }

        @Override
        protected int defaultLevel() {
            return 5;
        }

        @Override
        protected int minLevel() {
            return 1;
        }

        @Override
        protected String settingKey() {
            return "gui.garvemex.jump.height";
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return slot(stack, EquipmentSlot.FEET)
                    && !stackHas(stack, JumpBoostItemModule.class)
                    && super.canApplyTo(stack);
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            // Server side: a tick where the player was grounded last tick, is now airborne and
            // rising, and is not sneaking counts as a take-off and draws one JUMP_EU.
            if (!isEnabled(ctx) || !(entity instanceof Player player)) return;

            CompoundTag pd = player.getPersistentData();
            boolean prevGround = pd.getBoolean(PREV_GROUND);
            boolean jumping = player.getDeltaMovement().y > 0 && !player.onGround();

            if (prevGround && !player.onGround() && jumping && !player.isShiftKeyDown()) {
                ArmorUtils.useModuleEnergy(ctx.getAppliedTo(), ArmorUtils.toModuleEnergyCredits(JUMP_EU), false);
            }
            // Stored after the check, so the next tick compares against this tick's ground state.
            pd.putBoolean(PREV_GROUND, player.onGround());
        }

        @Override
        public void clientSideArmorTick(ModuleContext ctx, Player player) {
            if (!isEnabled(ctx) || level(ctx) <= 0) return;

            CompoundTag pd = player.getPersistentData();
            float charge = pd.getFloat(JUMP_CHARGE);

            // Each grounded tick tries to draw JUMP_EU with the client flag set; only success
            // refills the charge to 1.
            if (player.onGround() && ArmorUtils.useModuleEnergy(ctx.getAppliedTo(),
                    ArmorUtils.toModuleEnergyCredits(JUMP_EU), true)) {
                charge = 1;
            }

            Vec3 motion = player.getDeltaMovement();
            // Boosts only while rising or level, with charge left, and outside water.
            if (motion.y >= 0 && charge > 0 && !player.isInWater()) {
                // Upward speed above 0.05 counts as an active rise; the first boosted tick, with
                // charge exactly 1, also multiplies horizontal speed by 3.6.
                if (motion.y > 0.05) {
                    if (charge == 1) {
                        player.setDeltaMovement(motion.x * 3.6, motion.y, motion.z * 3.6);
                    }
                    float f = level(ctx);
                    // Maps level 1..20 onto 0..1: level 1 gives 0, level 5 gives 4/19 ≈ 0.21, and
                    // level 20 gives 1.
                    float jumpPercent = (Math.max(1, Math.min(20, f)) - 1) / 19f;
                    var cfg = PhoenixTeslaConfigs.INSTANCE.wingFlight;
                    double amount = cfg.jumpHeightMin + jumpPercent * (cfg.jumpHeightMax - cfg.jumpHeightMin);
                    // The added lift shrinks each tick as the charge goes 1, 0.7, 0.49, 0.343 and
                    // so on.
                    player.addDeltaMovement(new Vec3(0, charge * amount, 0));
                    charge *= 0.7f;
                } else if (charge < 1) {
                    // Rise has stalled: drop the remaining charge so it is not re-applied.
                    charge = 0;
                }
            }
            // Saved every tick so the next client tick continues the decay.
            pd.putFloat(JUMP_CHARGE, charge);
        }
    }


    /** Step Height: adds onto the vanilla step-up attribute on feet armor. */
    public static class StepModule extends AttributeItemModule {

        /**
         * The modifier is added to the vanilla base of 0.6 (ADD_VALUE), so the total step height
         * is VANILLA plus the modifier, and MIN_BOOSTED is the lowest total the module allows.
         */
        public static final float VANILLA = 0.6f;
        public static final float MIN_BOOSTED = 1.0025f;

        public StepModule(ResourceLocation id) {
            super(id);
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return slot(stack, EquipmentSlot.FEET)
                    && !stackHas(stack, StepHeightModule.class)
                    && super.canApplyTo(stack);
        }

        @Override
        public Component getInfo() {
            return Component.translatable(getDescriptionLanguageKey());
        }

        @Override
        public Holder<Attribute> getAttribute(ModuleContext ctx) {
            return Attributes.STEP_HEIGHT;
        }

        @Override
        public double getMaxAttributeAmount() {
            // A configured maximum of 2.0 gives 1.4. A configured maximum below 1.0025 is raised
            // to it, giving 0.4025, so the maximum never falls below getMinModifier.
            return Math.max(MIN_BOOSTED, PhoenixTeslaConfigs.INSTANCE.wingFlight.stepHeightMax) - VANILLA;
        }

        @Override
        public double getMinModifier(ModuleContext ctx) {
            // Always 0.4025, which lifts the total to at least 1.0025 blocks.
            return (double) MIN_BOOSTED - VANILLA;
        }

        @Override
        public AttributeModifier.Operation getModifierOperation() {
            return AttributeModifier.Operation.ADD_VALUE;
        }

        @Override
        protected String getSliderString(ModuleContext ctx, double value) {
            // Shows the total height rather than the modifier; the minimum of 0.4025 displays as
            // "1.0 blocks".
            return "%.1f blocks".formatted(VANILLA + value);
        }
    }
}
