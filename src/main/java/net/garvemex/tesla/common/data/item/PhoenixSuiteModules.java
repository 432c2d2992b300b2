/*
 * Defines four armour modules for the Phoenix suite, each accepted only on a modular armour piece
 * in one slot: a helmet scanner run on demand through trigger, and a chestplate mender, a leggings
 * magnet and chestplate naphtha jets driven by onArmorTick. The scanner and the mender pay from
 * the player's team energy network, and the scanner falls back to the helmet's own charge. The
 * magnet pays with module energy credits from the leggings, and the jets burn fluid taken from
 * inventory containers. Scan cooldown and the fuel warning flag live in the player's persistent
 * data, while the level modules read their radius or power from level(ctx). Each tick handler
 * calls the superclass tick first, then returns early unless the module is enabled and running
 * server-side.
 */
package net.garvemex.tesla.common.data.item;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.capability.IElectricItem;
import com.gregtechceu.gtceu.api.item.armor.ArmorUtils;
import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.fluids.FluidStack;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.IFluidHandlerItem;
import net.garvemex.tesla.api.suite.event.PhoenixLoreScanEvent;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;
import net.garvemex.tesla.utils.TeslaLang;

/**
 * Armour modules of the Phoenix suite, each bound to one armour slot.
 */
public final class PhoenixSuiteModules {
    /**
     * Only the nested module classes are used, so the holder itself is never instantiated.
     */
    private PhoenixSuiteModules() {}

    /** True if the stack is a modular armour piece for the given slot. */
    private static boolean slot(ItemStack stack, EquipmentSlot slot) {
        // Non-modular items fail the pattern match, so each canApplyTo override rejects them
        // before the superclass check runs.
        return stack.getItem() instanceof ModularArmorItem armor && armor.getEquipmentSlot() == slot;
    }

    /* ===================== Lore Scanner (helmet) ===================== */

    /**
     * Scans the block or entity under the crosshair and posts a {@link PhoenixLoreScanEvent};
     * handlers may supply the feedback shown to the player, otherwise the target's name is shown.
     */
    public static class LoreScannerModule extends PhoenixModule {
        /**
         * Key in the player's persistent data holding the game time when the next scan is allowed;
         * a missing key reads as 0, so a first scan is never blocked.
         */
        private static final String READY_AT = "phoenix_scan_ready_at";
        /**
         * Twenty ticks, one second at the normal tick rate.
         */
        private static final long COOLDOWN_TICKS = 20;
        /** Cost drawn from the team network before falling back to the armour's own charge. */
        private static final BigInteger NETWORK_COST = BigInteger.valueOf(1_000);
        /**
         * Charge in EU taken from the helmet when the network cannot pay.
         */
        private static final long ARMOR_COST = 1_000;
        /**
         * Reach in blocks, shared by the block pick and the entity search so both see the same
         * distance.
         */
        private static final double RANGE = 8.0;

        public LoreScannerModule(ResourceLocation id) {
            super(id);
        }

        @Override
        public Component getInfo() {
            return Component.translatable(getDescriptionLanguageKey());
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return PhoenixSuiteModules.slot(stack, EquipmentSlot.HEAD) && super.canApplyTo(stack);
        }

        /** Runs the first enabled scanner on the player's helmet. */
        public static boolean trigger(ServerPlayer player) {
            IModularItem modular = GTCapabilityHelper.getModularItem(
                    player.getItemBySlot(EquipmentSlot.HEAD));
            // A helmet without modular capability cannot host a scanner.
            if (modular == null) return false;

            // Only the first enabled scanner runs and its result is returned, so a second scanner
            // module on the same helmet never fires.
            for (ModuleContext ctx : modular.getAllModuleInstances()) {
                if (ctx.getModule() instanceof LoreScannerModule scanner && scanner.isEnabled(ctx)) {
                    return scanner.scan(ctx, player);
                }
            }
            return false;
        }

        private boolean scan(ModuleContext ctx, ServerPlayer player) {
            ServerLevel level = player.serverLevel();
            long now = level.getGameTime();
            // The cooldown is checked before any energy is spent, so presses during cooldown cost
            // nothing and return false.
            if (now < player.getPersistentData().getLong(READY_AT)) return false;

            IElectricItem armor = GTCapabilityHelper.getElectricItem(ctx.getAppliedTo());
            TeslaTeamEnergyData.TeamEnergy net = PhoenixModules.Tesla.network(player);
            // The network pays only if it exists and holds at least 1,000; with 999 stored the
            // armour branch is tried instead.
            if (net != null && net.stored.compareTo(NETWORK_COST) >= 0) {
                // Prefer the team network; fall back to the armour's own charge.
                net.drain(NETWORK_COST);
            } else if (armor != null && armor.canUse(ARMOR_COST)) {
                // The discharge uses the armour's own tier as the charger tier.
                armor.discharge(ARMOR_COST, armor.getTier(), true, false, false);
            } else {
                player.displayClientMessage(TeslaLang.tr(
                        "garvemex.phoenix_suite_modules.scan_failed_no_energy"), true);
                // Without payment the cooldown is not set, so the player may retry at once.
                return false;
            }
            // The cooldown starts after payment but before the ray test, so a scan that hits
            // nothing still costs energy and still waits a second.
            player.getPersistentData().putLong(READY_AT, now + COOLDOWN_TICKS);

            // What was struck this time — or nothing.
            Vec3 eye = player.getEyePosition();
            Vec3 look = player.getViewVector(1f);
            Vec3 end = eye.add(look.scale(RANGE));
            // Fluids are not picked; a miss still yields a result whose type is MISS, which the
            // later checks rely on.
            HitResult blockHit = player.pick(RANGE, 1f, false);
            // The search box is the player's box stretched along the look vector and grown by one
            // block, so entities grazing the ray are found; spectators and unpickable entities are
            // filtered out.
            EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(level, player, eye, end,
                    player.getBoundingBox().expandTowards(look.scale(RANGE)).inflate(1.0),
                    e -> !e.isSpectator() && e.isPickable());

            // The entity wins when no block was hit or it is nearer; squared distances keep the
            // order, e.g. an entity at 3 blocks (9) beats a block at 5 (25).
            boolean entityCloser = entityHit != null && (blockHit.getType() == HitResult.Type.MISS
                    || eye.distanceToSqr(entityHit.getLocation()) < eye.distanceToSqr(blockHit.getLocation()));

            // Event handlers may supply their own feedback; the target's name is the fallback.
            PhoenixLoreScanEvent event;
            Component fallbackName;
            if (entityCloser) {
                Entity target = entityHit.getEntity();
                // Entity scans carry the entity's block position and a null block state.
                event = new PhoenixLoreScanEvent(player, target.blockPosition(), null, target);
                fallbackName = target.getDisplayName();
            } else if (blockHit instanceof BlockHitResult bhr && blockHit.getType() == HitResult.Type.BLOCK) {
                BlockPos pos = bhr.getBlockPos();
                BlockState state = level.getBlockState(pos);
                event = new PhoenixLoreScanEvent(player, pos, state, null);
                fallbackName = state.getBlock().getName();
            } else {
                player.displayClientMessage(TeslaLang.tr(
                        "garvemex.phoenix_suite_modules.nothing_in_range"), true);
                // Returns true because the energy and cooldown have already been spent.
                return true;
            }
            // Handlers run during this call, so their feedback is ready before the message below
            // is built.
            NeoForge.EVENT_BUS.post(event);

            level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE,
                    SoundSource.PLAYERS, 0.8f, 1.4f);
            // Sparks appear where the ray hit, not at the player.
            Vec3 at = entityCloser ? entityHit.getLocation() : blockHit.getLocation();
            level.sendParticles(ParticleTypes.ELECTRIC_SPARK, at.x, at.y, at.z, 8, 0.2, 0.2, 0.2, 0.05);

            // Handler feedback is used only when the event is both handled and carries feedback;
            // otherwise the translated scan text is followed by the target's name.
            player.displayClientMessage(event.isHandled() && event.getFeedback() != null
                    ? event.getFeedback()
                    : TeslaLang.tr(
                            "garvemex.phoenix_suite_modules.scanned").append(fallbackName), true);
            return true;
        }
    }

    /* ===================== Mender (chestplate) ===================== */

    /**
     * Once a second, heals injured teammates inside the radius by one heart each,
     * drawing a flat cost per heal from the team network.
     */
    public static class MenderModule extends PhoenixMovementModules.LevelModule {
        /**
         * Flat price per heal paid from the team network; the mender never uses armour charge.
         */
        private static final BigInteger COST_PER_HEAL = BigInteger.valueOf(25_000);
        /**
         * Two health points, one heart.
         */
        private static final float HEAL = 2f;

        public MenderModule(ResourceLocation id) {
            super(id);
        }

        @Override
        protected int defaultLevel() {
            // Default level; onArmorTick uses the level as the heal radius in blocks.
            return 8;
        }

        @Override
        protected int minLevel() {
            // Smallest level, so the radius is at least two blocks.
            return 2;
        }

        @Override
        protected String settingKey() {
            return "gui.garvemex.mender.radius";
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return PhoenixSuiteModules.slot(stack, EquipmentSlot.CHEST) && super.canApplyTo(stack);
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            if (!isEnabled(ctx) || !(entity instanceof Player player) || !(player.level() instanceof ServerLevel level)) return;
            // Adding the entity id staggers wearers so they do not all heal on the same tick; with
            // id 7 the pass runs when game time modulo 20 is 13.
            if ((level.getGameTime() + player.getId()) % 20 != 0) return;

            TeslaTeamEnergyData.TeamEnergy net = PhoenixModules.Tesla.network(player);
            // Without a team network nothing is healed.
            if (net == null) return;

            double radius = level(ctx);
            UUID team = PhoenixModules.Tesla.teamId(player);

            // The box query is a cube, and the distance check below trims it to a sphere; the
            // wearer is inside the box and goes through the same checks.
            for (Player other : level.getEntitiesOfClass(Player.class,
                    player.getBoundingBox().inflate(radius))) {
                if (other.distanceToSqr(player) > radius * radius) continue;
                // The small margin skips players at effectively full health, so no cost is paid
                // for a heal that adds nothing.
                if (other.getHealth() >= other.getMaxHealth() - 0.01f) continue;
                if (!PhoenixModules.Tesla.teamId(other).equals(team)) continue;
                // Checked before each heal, so a pass can end partway: 60,000 stored heals two
                // teammates and then stops.
                if (net.stored.compareTo(COST_PER_HEAL) < 0) return;       // runs dry, stops quietly

                net.drain(COST_PER_HEAL);
                other.heal(HEAL);
                level.sendParticles(ParticleTypes.HEART, other.getX(), other.getY() + 1.5, other.getZ(), 3, 0.3, 0.3, 0.3, 0);
            }
        }
    }

    /* ===================== Magnet (leggings) ===================== */

    /** Drags loose items toward the wearer. Sneaking turns it off. */
    public static class MagnetModule extends PhoenixMovementModules.LevelModule {
        /** Energy drawn per tick while there are items to pull. */
        private static final double EU_PER_TICK = 2;
        /**
         * Speed in blocks per tick set as the item's velocity, not added to it.
         */
        private static final double PULL = 0.35;

        public MagnetModule(ResourceLocation id) {
            super(id);
        }

        @Override
        protected int defaultLevel() {
            // Default level, used as the pull radius in blocks.
            return 6;
        }

        @Override
        protected int minLevel() {
            return 1;
        }

        @Override
        protected String settingKey() {
            // Settings key for the level; onArmorTick reads it as the pull radius.
            return "gui.garvemex.magnet.radius";
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return PhoenixSuiteModules.slot(stack, EquipmentSlot.LEGS) && super.canApplyTo(stack);
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            if (!isEnabled(ctx) || !(entity instanceof Player player)) return;
            // Sneaking switches the pull off, and client ticks are skipped so motion is set only
            // on the server.
            if (player.isShiftKeyDown() || player.level().isClientSide) return;

            double radius = level(ctx);
            // A cube around the player with no spherical trim; items still under pickup delay are
            // left alone.
            List<ItemEntity> items = player.level().getEntitiesOfClass(
                    ItemEntity.class,
                    player.getBoundingBox().inflate(radius),
                    i -> !i.hasPickUpDelay() && i.isAlive());
            // No energy is drawn on ticks with nothing to pull.
            if (items.isEmpty()) return;

            // One fixed charge per tick covers the whole batch, whatever the item count; if it
            // cannot be paid, no item moves.
            if (!ArmorUtils.useModuleEnergy(ctx.getAppliedTo(),
                    ArmorUtils.toModuleEnergyCredits(EU_PER_TICK), false)) return;

            // Aims half a block above the feet.
            Vec3 target = player.position().add(0, 0.5, 0);
            for (ItemEntity item : items) {
                Vec3 delta = target.subtract(item.position());
                // 0.04 is 0.2 blocks squared; items this close are not moved, which also keeps
                // normalize away from a near-zero vector.
                if (delta.lengthSqr() < 0.04) continue;               // close enough, leave it be
                // Each item moves at 0.35 regardless of distance, since the direction is
                // normalized first.
                item.setDeltaMovement(delta.normalize().scale(PULL));
                // Marks the velocity change so it is sent to clients.
                item.hasImpulse = true;
            }
        }
    }

    /* ===================== Naphtha jets (chestplate) ===================== */

    /**
     * While sprinting, burns naphtha carried in the inventory for speed, haste and
     * jump boost scaled by the Power setting, and sets nearby non-player mobs alight.
     * Uses no armour charge.
     */
    public static class NaphthaModule extends PhoenixMovementModules.LevelModule {
        private static final int INTERVAL_TICKS = 10;     // burn check every half-second
        private static final int MB_PER_INTERVAL = 5;
        /**
         * Longer than the 10-tick burn interval, so while sprinting on fuel each burn renews the
         * effects before they lapse.
         */
        private static final int EFFECT_TICKS = 25;
        /**
         * Persistent-data flag set while out of fuel, used to show each warning only once.
         */
        private static final String DRY = "phoenix_naphtha_dry";

        public NaphthaModule(ResourceLocation id) {
            super(id);
        }

        @Override
        protected int defaultLevel() {
            return 6;
        }

        @Override
        protected int minLevel() {
            return 1;
        }

        @Override
        protected String settingKey() {
            return "gui.garvemex.naphtha.power";
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            return PhoenixSuiteModules.slot(stack, EquipmentSlot.CHEST) && super.canApplyTo(stack);
        }

        private static boolean isNaphtha(FluidStack fluid) {
            // Matches any fluid whose registry path is naphtha, in any namespace.
            return BuiltInRegistries.FLUID
                    .getKey(fluid.getFluid()).getPath().equals("naphtha");
        }

        /** Drains one interval's worth of naphtha from the first single-item container holding it. */
        private static boolean burn(Player player) {
            Inventory inv = player.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                // Empty slots and stacks of more than one item are skipped.
                if (stack.isEmpty() || stack.getCount() != 1) continue;

                IFluidHandlerItem handler = stack.getCapability(
                        Capabilities.FluidHandler.ITEM);
                if (handler == null) continue;

                for (int tank = 0; tank < handler.getTanks(); tank++) {
                    FluidStack contained = handler.getFluidInTank(tank);
                    // Empty tanks and other fluids are passed over.
                    if (contained.isEmpty() || !isNaphtha(contained)) continue;

                    // Asks for 5 mB; a tank holding 3 mB gives 3, which still counts as a burn.
                    FluidStack drained = handler.drain(
                            contained.copyWithAmount(MB_PER_INTERVAL),
                            IFluidHandler.FluidAction.EXECUTE);
                    // A tank that gives nothing lets the search move on to the next tank.
                    if (drained.getAmount() <= 0) continue;

                    // Containers that turn into another item when drained are swapped in.
                    ItemStack container = handler.getContainer();
                    // Reference comparison: if draining produced a different item, the slot is
                    // replaced with it.
                    if (container != stack) inv.setItem(i, container);
                    // Stops after one successful drain from one tank.
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            if (!isEnabled(ctx) || !(entity instanceof ServerPlayer player)) return;
            // Uses the player's own tick counter, so burns happen every 10 ticks of that player
            // while sprinting.
            if (!player.isSprinting() || player.tickCount % INTERVAL_TICKS != 0) return;

            CompoundTag pd = player.getPersistentData();
            // The first failure sets the flag and warns, later failures stay silent, and the next
            // successful burn clears the flag with a message.
            if (!burn(player)) {
                // Out of fuel: warn once until fuel is found again.
                if (!pd.getBoolean(DRY)) {
                    pd.putBoolean(DRY, true);
                    player.displayClientMessage(TeslaLang.tr(
                            "garvemex.phoenix_suite_modules.the_naphtha_module_sputters_out"), true);
                }
                return;
            }
            if (pd.getBoolean(DRY)) {
                pd.remove(DRY);
                player.displayClientMessage(TeslaLang.tr(
                        "garvemex.phoenix_suite_modules.smells_like_naphtha_floor_it"), true);
            }

            // Every five levels of Power add one amplifier step.
            int amplifier = (level(ctx) - 1) / 5;
            // Ambient and with particles hidden; speed uses the full amplifier, while haste and
            // jump use half of it, e.g. level 6 gives amplifier 1 for speed and 0 for the other
            // two.
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, EFFECT_TICKS, amplifier, true, false));
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, EFFECT_TICKS, amplifier / 2, true, false));
            player.addEffect(new MobEffectInstance(MobEffects.JUMP, EFFECT_TICKS, amplifier / 2, true, false));

            ServerLevel level = player.serverLevel();
            level.sendParticles(ParticleTypes.FLAME, player.getX(), player.getY() + 0.1, player.getZ(),
                    8, 0.25, 0.05, 0.25, 0.02);
            level.sendParticles(ParticleTypes.SMOKE, player.getX(), player.getY() + 0.3, player.getZ(),
                    4, 0.2, 0.1, 0.2, 0.01);
            // About one burn in eight plays the fire sound, with pitch between 0.8 and 1.2.
            if (level.random.nextInt(8) == 0) {
                level.playSound(null, player.blockPosition(), SoundEvents.FIRE_AMBIENT,
                        SoundSource.PLAYERS, 0.6f, 0.8f + level.random.nextFloat() * 0.4f);
            }

            // Set non-player mobs next to the wearer alight.
            for (LivingEntity victim : level.getEntitiesOfClass(LivingEntity.class,
                    player.getBoundingBox().inflate(1.5), e -> e != player && !(e instanceof Player))) {
                // Every living entity within 1.5 blocks of the wearer's box, excluding all
                // players, is set alight for three seconds on each burn.
                victim.igniteForSeconds(3);
            }
        }
    }
}
