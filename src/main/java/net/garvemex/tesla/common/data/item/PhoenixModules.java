/*
 * Registers the Phoenix suit's armour modules and implements four of them, which draw power from a
 * team's Tesla network or from the suit's own GregTech batteries. init must run once to fill the
 * static registry entries. Tesla resolves a player's team bucket and returns null when the
 * server-side network can't be used, and each module here treats that null as offline.
 * TeslaLinkModule runs every server armour tick: it keeps fire immunity, shocks attackers, sends
 * network status to the client every 20 ticks and refills the suit, while its static Client cache
 * feeds the HUD. Rebirth, Purifier and Discharge spend network or suit energy on fatal hits,
 * harmful effects and explicit triggers.
 */
package net.garvemex.tesla.common.data.item;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.capability.IElectricItem;
import com.gregtechceu.gtceu.api.item.armor.ArmorUtils;
import com.gregtechceu.gtceu.api.item.module.IHUDProviderItemModule;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.registry.GTRegistries;
import com.gregtechceu.gtceu.core.IFireImmuneEntity;
import com.tterrag.registrate.util.entry.RegistryEntry;

import it.unimi.dsi.fastutil.objects.Reference2IntMap;
import it.unimi.dsi.fastutil.objects.Reference2IntOpenHashMap;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.garvemex.tesla.PhoenixTeslaNetwork;
import net.garvemex.tesla.api.range.TeslaLoss;
import net.garvemex.tesla.common.registry.PhoenixRegistration;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;
import net.garvemex.tesla.utils.TeslaLang;

/**
 * The shared modular-armour module set for the Phoenix suits: registers every suit module
 * and holds the Tesla-network-powered ones.
 */
@SuppressWarnings("unused")
public final class PhoenixModules {

    /**
     * These entries stay null until init runs, so nothing may read them before registration.
     */
    public static RegistryEntry<ItemModule, TeslaLinkModule> TESLA_LINK;
    public static RegistryEntry<ItemModule, RebirthModule> REBIRTH;
    public static RegistryEntry<ItemModule, PurifierModule> PURIFIER;
    public static RegistryEntry<ItemModule, TeslaDischargeModule> DISCHARGE;
    public static RegistryEntry<ItemModule, PhoenixWingModule> WING;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixMovementModules.SprintModule> SPRINT;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixMovementModules.JumpModule> JUMP;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixMovementModules.StepModule> STEP;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixSuiteModules.LoreScannerModule> LORE_SCANNER;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixSuiteModules.MenderModule> MENDER;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixSuiteModules.MagnetModule> MAGNET;
    public static RegistryEntry<ItemModule, net.garvemex.tesla.common.data.item.PhoenixSuiteModules.NaphthaModule> NAPHTHA;

    private PhoenixModules() {
    }

    /**
     * Registers the armour UI factory before any module, then one registry entry per module, each
     * under a distinct name.
     */
    public static void init() {
        net.garvemex.tesla.common.ui.PhoenixArmorUIFactory.register();
        TESLA_LINK = reg("tesla_link_module", TeslaLinkModule::new);
        REBIRTH = reg("phoenix_rebirth_module", RebirthModule::new);
        PURIFIER = reg("phoenix_purifier_module", PurifierModule::new);
        DISCHARGE = reg("phoenix_tesla_discharge_module", TeslaDischargeModule::new);
        WING = reg("phoenix_wing_module", PhoenixWingModule::new);
        SPRINT = reg("phoenix_sprint_module",
                net.garvemex.tesla.common.data.item.PhoenixMovementModules.SprintModule::new);
        JUMP = reg("phoenix_jump_module",
                net.garvemex.tesla.common.data.item.PhoenixMovementModules.JumpModule::new);
        STEP = reg("phoenix_step_module",
                net.garvemex.tesla.common.data.item.PhoenixMovementModules.StepModule::new);
        LORE_SCANNER = reg("phoenix_lore_scanner_module",
                net.garvemex.tesla.common.data.item.PhoenixSuiteModules.LoreScannerModule::new);
        MENDER = reg("phoenix_mender_module",
                net.garvemex.tesla.common.data.item.PhoenixSuiteModules.MenderModule::new);
        MAGNET = reg("phoenix_magnet_module",
                net.garvemex.tesla.common.data.item.PhoenixSuiteModules.MagnetModule::new);
        NAPHTHA = reg("phoenix_naphtha_module",
                net.garvemex.tesla.common.data.item.PhoenixSuiteModules.NaphthaModule::new);

    }

    /**
     * The factory runs inside the supplier, so a module is built only when the registrate supplier
     * is called. The same name serves as both the registry entry name and the module's own id,
     * through PhoenixTeslaNetwork.id.
     */
    private static <T extends ItemModule> RegistryEntry<ItemModule, T> reg(
            String name, java.util.function.Function<ResourceLocation, T> factory) {
        return PhoenixRegistration.REGISTRATE.simple(name, GTRegistries.Keys.ITEM_MODULE,
                () -> factory.apply(PhoenixTeslaNetwork.id(name)));
    }

    // ---- shared helpers --------------------------------------------------

    /** Shared Tesla-network helpers: team resolution and permission-checked online state. */
    public static final class Tesla {
        private Tesla() {}

        /**
         * The key of a player's network bucket: their team's id, or their own UUID when
         * no team id can be resolved.
         */
        public static UUID teamId(Player p) {
            // The helper's result is still null-checked, so a player with no resolvable team gets
            // a private bucket keyed by their UUID, and teamId never returns null.
            UUID team = net.garvemex.tesla.utils.TeamUtils.getTeamIdOrPlayerFallback(p.getUUID());
            return team != null ? team : p.getUUID();
        }

        /**
         * This player's network bucket, or {@code null} when <b>offline</b> &mdash;
         * not on a server level, no saved data, or {@code TeslaRange.canPlayerUseNetwork}
         * denies this player.
         */
        public static TeslaTeamEnergyData.TeamEnergy network(Player p) {
            // Client-side levels always yield null here, so callers on the client always see the
            // network as offline.
            if (!(p.level() instanceof ServerLevel level))
                return null;
            TeslaTeamEnergyData data = TeslaTeamEnergyData.get(level);
            UUID teamKey = Tesla.teamId(p);
            // getOrCreate runs only after the permission check passes, so a denied player never
            // causes a bucket to be created.
            return (data == null || !net.garvemex.tesla.api.range.TeslaRange.canPlayerUseNetwork(data,
                    teamKey, p)) ? null : data.getOrCreate(teamKey);
        }
    }

    // =======================================================================
    //  COMBAT
    // =======================================================================

    /** TeslaLink: fire immunity, PPE, retaliation shocks and suit recharge from the Tesla network. */
    public static class TeslaLinkModule extends PhoenixModule implements IHUDProviderItemModule {

        public TeslaLinkModule(ResourceLocation id) {
            super(id);
        }

        @Override
        public Component getInfo() {
            return Component.translatable(this.getDescriptionLanguageKey());
        }

        /**
         * Returns true for every context, with no check of charge or enabled state.
         */
        public boolean isPPE(ModuleContext ctx) {
            return true;
        }

        /**
         * Undoes the fire immunity that onArmorTick sets again on each enabled tick, so the
         * immunity lasts only while the module is worn. Non-player entities are ignored.
         */
        public void onUnequip(ModuleContext ctx, LivingEntity entity) {
            if (entity instanceof Player player) {
                ((IFireImmuneEntity) player).gtceu$setFireImmune(false);
            }
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            // Everything below is server-only and player-only. A disabled module does none of it,
            // including the status packet, so the client cache keeps its last values.
            if (!isEnabled(ctx) || entity.level().isClientSide || !(entity instanceof Player player))
                return;
            ((IFireImmuneEntity) player).gtceu$setFireImmune(true);
            if (player.isOnFire())
                player.extinguishFire();
            TeslaTeamEnergyData.TeamEnergy tesla = Tesla.network(player);
            if (tesla != null && player.level() instanceof ServerLevel sl) {
                // Shock the last attacker on the tick the hit lands.
                if (player.hurtTime == 10 && player.getLastHurtByMob() != null) {
                    LivingEntity t = player.getLastHurtByMob();
                    t.hurt(sl.damageSources().lightningBolt(), 5.0F);
                    sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, t.getX(), t.getY() + 1, t.getZ(),
                            10, 0.1, 0.1, 0.1, 0.1);
                }

                // Idle sparks appear once a second, and only while the network is reachable.
                if (sl.getGameTime() % 20 == 0)
                    sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, player.getX(), player.getY() + 1, player.getZ(),
                            2, 0.2, 0.5, 0.2, 0.02);
            }

            // The status packet is sent every 20 ticks whether or not the network is reachable.
            // When it isn't, the packet carries online=false with empty strings, which switches
            // the HUD to its offline line.
            if (player instanceof ServerPlayer sp && player.level().getGameTime() % 20 == 0) {
                TeslaTeamEnergyData.TeamEnergy open = Tesla.network(player);
                net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(sp,
                        open == null
                                ? new net.garvemex.tesla.network.packet.S2CTeslaStatusPacket(false, "",
                                        "")
                                : new net.garvemex.tesla.network.packet.S2CTeslaStatusPacket(true,
                                        open.stored.toString(), open.capacity.toString()));
            }

            // The cell/refill feature is inert while a GUI is open.
            if (player.containerMenu != player.inventoryMenu)
                return;
            // The network is looked up again here because the refill runs after the container
            // check, and it stops early when the player is offline.
            TeslaTeamEnergyData.TeamEnergy net = Tesla.network(player);
            if (net == null)
                return;
            // One efficiency value, based on the player's dimension and block position, is used
            // for all four slot refills on this tick.
            double eff = TeslaLoss.suitEfficiency(net, player.level().dimension(), player.blockPosition());
            boolean topped = false;
            // The non-short-circuit |= makes sure topUp runs for every slot, even after an earlier
            // slot has already reported a refill.
            for (EquipmentSlot s : SUIT_SLOTS)
                topped |= topUp(net, eff, GTCapabilityHelper.getElectricItem(player.getItemBySlot(s)));
            // Charge the carried/inventory GregTech batteries from the chestplate.
            if (!player.isCreative()) {
                // Carried items are charged from the chestplate's battery up to its transfer
                // limit. This step is skipped in creative mode and still runs when no suit slot
                // took network energy on this tick.
                ItemStack suit = player.getItemBySlot(EquipmentSlot.CHEST);
                IElectricItem suitBat = GTCapabilityHelper.getElectricItem(suit);
                if (suitBat != null)
                    ArmorUtils.chargeCarriedItems(player, suit, suitBat, suitBat.getTransferLimit());
            }
            // Refill sparks appear at most every 5 ticks, and only when at least one slot actually
            // drew energy.
            if (topped && player.level().getGameTime() % 5 == 0 && player.level() instanceof ServerLevel sl)
                sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, player.getX(), player.getY() + 1, player.getZ(),
                        3, 0.2, 0.4, 0.2, 0.05);
        }

        /**
         * Client-side HUD for TeslaLink.
         *
         * <p>Data is sourced from {@link Client} which is populated by the
         * {@link net.garvemex.tesla.network.packet.S2CTeslaStatusPacket} sent
         * every 20 ticks by {@link #onArmorTick}.
         */
        @OnlyIn(Dist.CLIENT)
        public void drawHUD(ModuleContext ctx, ArmorUtils.ModularHUD hud, GuiGraphics graphics) {
            // The method reads the local client player rather than the armour context, so every
            // line describes whoever is holding the camera.
            var mc = net.minecraft.client.Minecraft.getInstance();
            var player = mc.player;
            if (player == null)
                return;

            // Line 1: Tesla network status
            if (!Client.online) {
                hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.tesla_offline")
                        .withStyle(ChatFormatting.DARK_GRAY));
            } else {
                // For example, stored "750" and capacity "1000" give 75, and the line reads "750 /
                // 1K (75%)".
                int pct = percent(Client.stored, Client.capacity);
                hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.tesla")
                        .withStyle(ChatFormatting.GOLD)
                        .append(net.minecraft.network.chat.Component
                                .literal(formatBig(Client.stored) + " / " + formatBig(Client.capacity)
                                        + " (" + pct + "%)")
                                .withStyle(ChatFormatting.WHITE)));
            }

            // Line 2: Suit internal battery
            long suitCharge = 0;
            long suitMax = 0;
            // The slots without a battery are skipped. If none has one, suitMax stays 0 and the
            // suit line is left out, which also avoids dividing by zero.
            for (EquipmentSlot s : SUIT_SLOTS) {
                IElectricItem bat = GTCapabilityHelper.getElectricItem(player.getItemBySlot(s));
                if (bat != null) {
                    suitCharge += bat.getCharge();
                    suitMax += bat.getMaxCharge();
                }
            }
            if (suitMax > 0) {
                // Integer division rounds down. For example, 500,000 EU out of 2,000,000 shows as
                // 25%.
                long pct = suitCharge * 100 / suitMax;
                hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.suit")
                        .withStyle(ChatFormatting.AQUA)
                        .append(net.minecraft.network.chat.Component
                                .literal(formatBig(Long.toString(suitCharge)) + " EU (" + pct + "%)")
                                .withStyle(ChatFormatting.WHITE)));
            }

            // Line 3: Movement speed (blocks/sec = xd * 20 client ticks per second)
            double dx = player.getX() - player.xo;
            double dz = player.getZ() - player.zo;
            double dy = player.getY() - player.yo;
            // The displacement since the previous tick is scaled by 20. For example, dx=0.3 and
            // dz=0.4 give 0.5 blocks per tick, shown as 10.0 b/s.
            double hSpeed = Math.sqrt(dx * dx + dz * dz) * 20.0;
            hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.speed")
                    .withStyle(ChatFormatting.GREEN)
                    .append(net.minecraft.network.chat.Component
                            .literal(String.format("%.1f", hSpeed) + " b/s")
                            .withStyle(ChatFormatting.WHITE))
                    .append(net.minecraft.network.chat.Component
                            .literal(Math.abs(dy) > 0.01 ? String.format("  (%+.1f vertical)", dy * 20) : "")
                            .withStyle(ChatFormatting.GRAY)));

            // Line 4: Flight status
            var wingCtx = net.garvemex.tesla.api.suite.PhoenixSuiteApi
                    .findModule(player, PhoenixWingModule.class);
            // The flight line appears only if a wing module is found on the suit.
            if (wingCtx != null) {
                var wing = wingCtx.getData(PhoenixWingModule.WingData.class);
                String state;
                // The order of these checks sets the precedence: disabled beats conflicted, which
                // beats gliding, then creative-style flying, and grounded is the fallback.
                if (!wingCtx.getModule().isEnabled(wingCtx)) state = "off";
                else if (PhoenixWingModule.conflicted(wingCtx)) state = "overridden";
                else if (player.isFallFlying()) state = "gliding";
                else if (player.getAbilities().flying) state = "flying";
                else state = "grounded";
                hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.flight")
                        .withStyle(ChatFormatting.LIGHT_PURPLE)
                        .append(net.minecraft.network.chat.Component
                                .translatable("gui.garvemex.wing.mode." + wing.mode())
                                .withStyle(ChatFormatting.WHITE))
                        .append(net.minecraft.network.chat.Component
                                .literal(" - " + state)
                                .withStyle(ChatFormatting.GRAY))
                        .append(TeslaLang.tr("garvemex.phoenix_modules.spd_drift", wing.flightSpeed(), wing.flightDrift())
                                .withStyle(ChatFormatting.DARK_GRAY)));
            }

            // Lines 5+: Active level modules
            for (EquipmentSlot s : SUIT_SLOTS) {
                IModularItem modular = GTCapabilityHelper.getModularItem(player.getItemBySlot(s));
                if (modular == null) continue;
                // Every enabled LevelModule on every worn modular piece gets its own line with its
                // current level, listed head to feet.
                for (ModuleContext each : modular.getAllModuleInstances()) {
                    if (each.getModule() instanceof
                            net.garvemex.tesla.common.data.item.PhoenixMovementModules.LevelModule lvl
                            && lvl.isEnabled(each)) {
                        hud.newLine(net.minecraft.network.chat.Component.literal("")
                                .append(each.getModule().getDisplayName(each))
                                .withStyle(ChatFormatting.GRAY)
                                .append(net.minecraft.network.chat.Component
                                        .literal(": " + lvl.level(each))
                                        .withStyle(ChatFormatting.WHITE)));
                    }
                }
            }

            // Final line: Set bonus
            if (net.garvemex.tesla.api.suite.PhoenixSuiteApi.isFullSet(player)) {
                hud.newLine(TeslaLang.tr("garvemex.phoenix_modules.set_bonus_active")
                        .withStyle(ChatFormatting.GOLD));
            }

        }

        // CLIENT-SIDE CACHE
        /**
         * Client-side snapshot of the player's network state.
         * Written when the status packet arrives and read on the render thread via {@link #drawHUD}.
         */
        public static final class Client {
            /**
             * Before the first packet arrives the cache reads as offline with empty strings, so
             * the HUD starts on the offline line.
             */
            public static volatile String stored = "";
            public static volatile String capacity = "";
            public static volatile boolean online = false;

            /**
             * The three fields are written one after another, not as a single unit.
             */
            public static void update(boolean online, String stored, String capacity) {
                Client.online = online;
                Client.stored = stored;
                Client.capacity = capacity;
            }
        }

        // DISPLAY FORMATTING
        /** Compact-format a big integer string with a thousands suffix; unparsable input is returned unchanged. */
        public static String formatBig(String bigStr) {
            java.math.BigInteger v;
            try {
                // An empty string counts as zero. Any other text that BigInteger rejects is
                // returned as-is.
                v = new java.math.BigInteger(bigStr.isEmpty() ? "0" : bigStr);
            } catch (NumberFormatException e) {
                return bigStr;
            }
            String[] units = { "", "K", "M", "B", "T", "Qa", "Qi", "Sx", "Sp", "Oc", "No", "Dc", "Ud", "Dd" };
            int idx = 0;
            java.math.BigDecimal d = new java.math.BigDecimal(v);
            // The value is divided by 1000 until its magnitude is under 1000 or the last suffix is
            // reached. For example, 1234567 becomes 1234.567 with K, then 1.234567 with M. Past
            // the last suffix, the number just grows in front of it.
            while (d.abs().compareTo(java.math.BigDecimal.valueOf(1000)) >= 0 && idx < units.length - 1) {
                d = d.divide(java.math.BigDecimal.valueOf(1000), 6, java.math.RoundingMode.DOWN);
                idx++;
            }
            // Unscaled values keep no decimals, and suffixed ones are cut to two decimals with
            // trailing zeros stripped. So 1234567 gives "1.23M", 1500 gives "1.5K" and 999 gives
            // "999".
            int scale = idx == 0 ? 0 : 2;
            d = d.setScale(scale, java.math.RoundingMode.DOWN).stripTrailingZeros();
            return d.toPlainString() + units[idx];
        }

        /** Integer percentage {@code stored/capacity × 100} with floor rounding. */
        private static int percent(String storedStr, String capacityStr) {
            try {
                java.math.BigInteger cap = new java.math.BigInteger(capacityStr);
                // A zero or negative capacity gives 0%, which avoids dividing by zero. Unparsable
                // strings, including the empty offline strings, also fall through to 0.
                if (cap.signum() <= 0) return 0;
                long pct = new java.math.BigDecimal(new java.math.BigInteger(storedStr))
                        .multiply(java.math.BigDecimal.valueOf(100))
                        .divide(new java.math.BigDecimal(cap), 0, java.math.RoundingMode.DOWN)
                        .longValue();
                return (int) pct;
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * Head-to-feet order, shared by the refill loop, the HUD battery sum and the level-module
         * listing.
         */
        private static final EquipmentSlot[] SUIT_SLOTS = {
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
        };

        private static boolean topUp(TeslaTeamEnergyData.TeamEnergy net, double eff, IElectricItem bat) {
            if (bat == null)
                return false;
            // A full or overfilled battery takes nothing and reports no refill.
            long space = bat.getMaxCharge() - bat.getCharge();
            if (space <= 0)
                return false;
            // For example, with max charge 1,000,000, charge 990,000 and transfer limit 2,048, the
            // space is 10,000 and the offer is 2,048.
            long offer = Math.min(space, bat.getTransferLimit());
            // The network is asked for the gross amount that TeslaLoss.gross derives from the
            // offer and efficiency. The battery then receives only TeslaLoss.net of what was
            // actually drained, so a partial drain still charges a proportional amount.
            java.math.BigInteger pulled = net.drain(TeslaLoss.gross(java.math.BigInteger.valueOf(offer), eff));
            // An empty network drains nothing, and the slot reports no refill.
            if (pulled.signum() <= 0)
                return false;
            bat.charge(TeslaLoss.net(pulled, eff).longValue(), bat.getTier(), true, false);
            return true;
        }
    }

    /** Purifier: clears listed harmful effects for an armour-EU cost per amplifier level. */
    public static class PurifierModule extends PhoenixModule {

        public PurifierModule(ResourceLocation id) {
            super(id);
        }

        /** Suit-EU cost per effect amplifier level; effects not listed are never removed. */
        public static final Reference2IntMap<net.minecraft.core.Holder<net.minecraft.world.effect.MobEffect>> COST = new Reference2IntOpenHashMap<>();
        static {
            // The values are per amplifier level. For example, Wither II costs 25,000 × 2 = 50,000
            // EU.
            COST.put(net.minecraft.world.effect.MobEffects.POISON,         10_000);
            COST.put(net.minecraft.world.effect.MobEffects.WITHER,         25_000);
            COST.put(net.minecraft.world.effect.MobEffects.CONFUSION,      8_000);
            COST.put(net.minecraft.world.effect.MobEffects.DIG_SLOWDOWN,        12_500);
            COST.put(net.minecraft.world.effect.MobEffects.MOVEMENT_SLOWDOWN,        9_000);
            COST.put(net.minecraft.world.effect.MobEffects.UNLUCK,         5_000);
        }

        @Override
        public Component getInfo() {
            return Component.translatable(this.getDescriptionLanguageKey());
        }

        @Override
        public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
            super.onArmorTick(ctx, entity);
            if (!isEnabled(ctx) || entity.level().isClientSide)
                return;
            // Energy comes from the battery of the armour piece this module is fitted to, not from
            // the network.
            IElectricItem b = GTCapabilityHelper.getElectricItem(ctx.getAppliedTo());
            if (b == null)
                return;
            // The loop runs over a copy, because removeEffect changes the entity's live effect
            // collection during iteration.
            for (var e : new ArrayList<>(entity.getActiveEffects())) {
                // Effects missing from COST map to -1 and are left untouched.
                int per = COST.getOrDefault(e.getEffect(), -1);
                if (per < 0)
                    continue;
                long cost = (long) per * (e.getAmplifier() + 1);
                // An effect the battery can't pay for stays active and is tried again on the next
                // tick. Cheaper effects later in the list can still be removed.
                if (b.canUse(cost)) {
                    b.discharge(cost, b.getTier(), true, false, false);
                    entity.removeEffect(e.getEffect());
                }
            }
        }
    }

    /** Rebirth: cancels a fatal hit once per cooldown for a network-EU cost. */
    public static class RebirthModule extends PhoenixModule {

        public RebirthModule(ResourceLocation id) {
            super(id);
        }

        /**
         * The cost is taken from the network only; the suit battery is never used for rebirth.
         */
        private static final java.math.BigInteger COST = java.math.BigInteger.valueOf(10_000_000L);
        private static final String READY_AT = "phoenix_rebirth_ready_at";
        private static final long COOLDOWN_TICKS = 600L; // 30 s

        @Override
        public Component getInfo() {
            return Component.translatable(this.getDescriptionLanguageKey());
        }

        public float changeDamage(ModuleContext ctx, LivingEntity entity, float amt,
                                  net.minecraft.world.damagesource.DamageSource src) {
            // Only enabled modules on server-side players alter damage. Any other case passes the
            // amount through unchanged.
            if (!isEnabled(ctx) || !(entity instanceof Player player) || !(player.level() instanceof ServerLevel level))
                return amt;
            // Wall-impact and fall damage are fully absorbed.
            if (src.is(net.minecraft.world.damagesource.DamageTypes.FLY_INTO_WALL)
                    || src.is(net.minecraft.world.damagesource.DamageTypes.FALL))
                return 0.0F;
            // A hit counts as fatal when it is at least the current health. For example, 6 damage
            // at 6 health triggers the rebirth, while at 6.5 health it does not.
            if (player.getHealth() > amt)
                return amt; // not fatal
            long now = level.getGameTime();
            // A missing key reads as 0, so the first fatal hit is never blocked by the cooldown.
            if (now < player.getPersistentData().getLong(READY_AT))
                return amt; // cooldown
            TeslaTeamEnergyData.TeamEnergy tesla = Tesla.network(player);
            // If there's no network or it holds less than 10,000,000, the damage passes through
            // and the player dies normally.
            if (tesla == null || tesla.stored.compareTo(COST) < 0)
                return amt; // can't pay -> die
            // Energy is drained and the cooldown set before healing, so the rest of this tick
            // can't trigger a second rebirth.
            tesla.drain(COST);
            player.getPersistentData().putLong(READY_AT, now + COOLDOWN_TICKS);
            player.setHealth(player.getMaxHealth());
            // All effects are cleared before fire resistance and regeneration are added, so the
            // clear doesn't remove the new ones.
            player.removeAllEffects();
            player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.FIRE_RESISTANCE, 1200, 0));
            player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                    net.minecraft.world.effect.MobEffects.REGENERATION, 200, 1));
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    net.minecraft.sounds.SoundEvents.TOTEM_USE, net.minecraft.sounds.SoundSource.PLAYERS, 1.0F, 0.8F);
            level.sendParticles(net.minecraft.core.particles.ParticleTypes.FLASH,
                    player.getX(), player.getY() + 1, player.getZ(), 1, 0, 0, 0, 0);
            player.displayClientMessage(
                    TeslaLang.tr("garvemex.phoenix_modules.phoenix_rebirth_activated"), true);
            // Returning 0 cancels the fatal hit entirely once the player has been restored to full
            // health.
            return 0.0F;
        }
    }

    /** TeslaDischarge: on-demand AoE shock from network (or armor) energy. */
    public static class TeslaDischargeModule extends PhoenixModule {

        private static final String READY_AT = "phoenix_discharge_ready_at";
        private static final long COOLDOWN_TICKS = 100L; // 5 s
        private static final java.math.BigInteger NETWORK_COST = java.math.BigInteger.valueOf(5000L);
        private static final long ARMOR_COST = 5000L;

        public TeslaDischargeModule(ResourceLocation id) {
            super(id);
        }

        @Override
        public Component getInfo() {
            return Component.translatable(this.getDescriptionLanguageKey());
        }

        @Override
        public boolean canApplyTo(ItemStack stack) {
            // The module only fits GregTech modular armour worn on the feet, and it still has to
            // pass the parent's own checks.
            if (stack.getItem() instanceof com.gregtechceu.gtceu.api.item.armor.ModularArmorItem a)
                return a.getEquipmentSlot() == EquipmentSlot.FEET && super.canApplyTo(stack);
            return false;
        }

        /**
         * Trigger the discharge for a player. Returns {@code true} on success.
         */
        public static boolean trigger(net.minecraft.server.level.ServerPlayer player) {
            // Only the boots are searched, which matches the feet-only rule in canApplyTo.
            ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
            IModularItem mod = GTCapabilityHelper.getModularItem(boots);
            if (mod == null)
                return false;

            // The first enabled discharge module found is used, and its result is returned
            // directly. Disabled instances are skipped.
            for (ModuleContext ctx : mod.getAllModuleInstances()) {
                if (ctx.getModule() instanceof TeslaDischargeModule tdm
                        && tdm.isEnabled(ctx)) {
                    return tdm.discharge(ctx, player);
                }
            }
            return false;
        }

        private boolean discharge(ModuleContext ctx, net.minecraft.server.level.ServerPlayer player) {
            var level = player.serverLevel();
            long now = level.getGameTime();
            // While on cooldown the trigger fails quietly, with no message and no energy spent.
            if (now < player.getPersistentData().getLong(READY_AT))
                return false;

            // Try network first, then armor battery.
            IElectricItem armorBat = GTCapabilityHelper.getElectricItem(ctx.getAppliedTo());
            TeslaTeamEnergyData.TeamEnergy tesla = Tesla.network(player);
            boolean powered = false;
            // The network pays when it holds at least 5,000. Only if it can't does the boots'
            // battery pay its 5,000 EU, so one discharge never charges both.
            if (tesla != null && tesla.stored.compareTo(NETWORK_COST) >= 0) {
                tesla.drain(NETWORK_COST);
                powered = true;
            } else if (armorBat != null && armorBat.canUse(ARMOR_COST)) {
                armorBat.discharge(ARMOR_COST, armorBat.getTier(), true, false, false);
                powered = true;
            }
            if (!powered) {
                player.displayClientMessage(
                        TeslaLang.tr("garvemex.phoenix_modules.discharge_failed_no_energy_available"), true);
                return false;
            }

            // The cooldown starts only after payment succeeds, so a failed attempt for lack of
            // energy can be retried at once.
            player.getPersistentData().putLong(READY_AT, now + COOLDOWN_TICKS);

            // Shock nearby living entities (players are excluded).
            double RADIUS = 5.0;
            int hit = 0;
            // The search area is the player's bounding box grown 5 blocks on each side, so it is a
            // box and not a sphere. The player is passed as the excluded entity, and other players
            // are skipped below.
            for (Entity e : level.getEntities(player, player.getBoundingBox().inflate(RADIUS))) {
                if (!(e instanceof LivingEntity le) || e instanceof Player)
                    continue;
                // Deal 20 damage (10 hearts) and ignite for 3 seconds.
                le.hurt(level.damageSources().lightningBolt(), 20.0F);
                le.igniteForSeconds(3.0F);
                level.sendParticles(net.minecraft.core.particles.ParticleTypes.ELECTRIC_SPARK,
                        le.getX(), le.getY() + 1, le.getZ(), 15, 0.3, 0.3, 0.3, 0.1);
                hit++;
            }

            // Discharge visuals at the player's position (marks the shot origin, no lightning strike).
            level.sendParticles(net.minecraft.core.particles.ParticleTypes.FLASH,
                    player.getX(), player.getY() + 1, player.getZ(), 1, 0, 0, 0, 0);
            level.sendParticles(net.minecraft.core.particles.ParticleTypes.EXPLOSION_EMITTER,
                    player.getX(), player.getY(), player.getZ(), 1, 0, 0, 0, 0);
            level.playSound(null, player.blockPosition(),
                    net.minecraft.sounds.SoundEvents.LIGHTNING_BOLT_THUNDER,
                    net.minecraft.sounds.SoundSource.PLAYERS, 0.8F, 1.5F);

            // The message picks its key by count: more than one hit, exactly one, or none. Either
            // way the discharge has already been paid for and counts as a success.
            player.displayClientMessage(
                    hit > 1 ? TeslaLang.tr("garvemex.modules.discharge_hit_many", hit)
                            : hit > 0 ? TeslaLang.tr("garvemex.modules.discharge_hit_one", hit)
                            : TeslaLang.tr("garvemex.modules.discharge_none"),
                    true);
            return true;
        }
    }

}
