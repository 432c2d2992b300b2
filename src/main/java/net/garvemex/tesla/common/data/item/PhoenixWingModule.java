package net.garvemex.tesla.common.data.item;

import brachy.modularui.value.sync.PanelSyncManager;

import com.gregtechceu.gtceu.api.capability.GTCapabilityHelper;
import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;
import com.gregtechceu.gtceu.api.item.module.IModularItem;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import com.gregtechceu.gtceu.api.item.module.ModuleContext;
import com.gregtechceu.gtceu.api.item.module.ModuleData;
import com.gregtechceu.gtceu.api.item.module.ui.ItemModuleSettingsBuilder;
import com.gregtechceu.gtceu.common.module.AdvancedJetpackModule;
import com.gregtechceu.gtceu.common.module.CreativeFlightModule;
import com.gregtechceu.gtceu.common.module.JetpackModule;
import com.gregtechceu.gtceu.common.module.LiquidFuelJetpackModule;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.garvemex.tesla.common.ui.PhoenixWidgets;
import net.garvemex.tesla.saveddata.TeslaTeamEnergyData;

/**
 * The Phoenix mech-wing module: a chestplate-only flight upgrade.
 *
 * <p>Each module carries its own flight <strong>mode</strong> and <strong>tuning</strong>.
 * Unequipping disables wing flight. The wing is refused at install on a chest that
 * already carries a stock flight module, and disabled at runtime via {@link #conflicted}
 * while another enabled flight module is present.
 */
public class PhoenixWingModule extends PhoenixModule {

    /** Flight modes, lowest → highest. Modes at/above index 2 are the creative tiers. */
    public static final String[] MODES = {"basic", "powered", "creative", "creative+wings"};

    /** Persistent-data key of the per-player wing state. */
    private static final String STATE_KEY = "phoenix_wing_state";

    public PhoenixWingModule(ResourceLocation id) { super(id); }

    /** True if {@code m} is one of GTM's stock flight modules (jetpacks or creative flight). */
    private static boolean isFlightModule(ItemModule m) {
        return m instanceof JetpackModule
            || m instanceof AdvancedJetpackModule
            || m instanceof LiquidFuelJetpackModule
            || m instanceof CreativeFlightModule;
    }

    @Override
    public boolean canApplyTo(ItemStack stack) {
        // Only ever planted onto the CHEST of a GTM modular ARMOR piece.
        if (!(stack.getItem() instanceof ModularArmorItem armor)
                || armor.getEquipmentSlot() != EquipmentSlot.CHEST) return false;
        // Refuse to install if the chest already carries another flight module. (Flight
        // modules added afterwards are still caught at runtime by conflicted().)
        IModularItem modular = GTCapabilityHelper.getModularItem(stack);
        // An item without the modular capability cannot take any module.
        if (modular == null) return false;
        for (ModuleContext ctx : modular.getAllModuleInstances()) {
            // Any flight module blocks install, enabled or not. This is stricter than
            // conflicted(), which only looks at enabled ones.
            if (isFlightModule(ctx.getModule())) return false;
        }
        return super.canApplyTo(stack);
    }

    /**
     * True if {@code ctx}'s item already carries ANOTHER *enabled* flight module — i.e.
     * this wing must not activate.
     */
    public static boolean conflicted(ModuleContext ctx) {
        for (ModuleContext other : ctx.getModularItemStack().getAllModuleInstances()) {
            // Compares by module so this wing never counts itself. Only enabled flight modules
            // count, so a disabled jetpack does not block the wing.
            if (other.getModule() != ctx.getModule() && isFlightModule(other.getModule())
                    && other.getModule().isEnabled(other)) return true;
        }
        return false;
    }

    /**
     * Per-install data: the flight {@link #mode() mode}, its {@link #flightSpeed() tuning}
     * (speed / drift / vertical) and the {@link #keepFlyingOnLand keep-flying toggle}.
     * Each Phoenix wing module carries its own copy, preserved in the suit's stored
     * data via the custom {@link #CODEC}.
     */
    public static final class WingData extends ModuleData {
        /** Persistence codec — the module data base plus mode, tuning and the toggle. */
        public static final MapCodec<WingData> CODEC = RecordCodecBuilder.mapCodec(i -> ModuleData.baseCodec(i).and(i.group(
            Codec.INT.optionalFieldOf("mode", 0).forGetter(WingData::mode),
            Tuning.CODEC.optionalFieldOf("tuning", new Tuning(5, 5, 5)).forGetter(
                w -> new Tuning(w.flightSpeed, w.flightDrift, w.flightVertical)),
            Codec.BOOL.optionalFieldOf("keepFlyingOnLand", false).forGetter(WingData::keepFlyingOnLand)))
            .apply(i, (slot, module, item, enabled, mode, tuning, keep) ->
                new WingData(slot, module, item, enabled, mode,
                    tuning.speed(), tuning.drift(), tuning.vertical(), keep)));

        /** The flight mode, clamped into {@link #MODES}; {@code >= 2} is a creative tier. */
        private final int mode;
        /** Forward/backward thrust magnitude. */
        private final int flightSpeed;
        /** Left/right drift magnitude. */
        private final int flightDrift;
        /** Up/down (ascend/descend) magnitude. */
        private final int flightVertical;
        /** Leave wing flight toggled ON even after touching the ground. */
        private final boolean keepFlyingOnLand;

        public WingData(int slot, ItemModule module, ItemStack moduleItem, boolean enabled,
                        int mode, int flightSpeed, int flightDrift, int flightVertical,
                        boolean keepFlyingOnLand) {
            super(slot, module, moduleItem, enabled);
            // Clamps the mode into 0..MODES.length-1 (7 becomes 3, -1 becomes 0), so flightMode()
            // always indexes MODES in range. The tuning values below are stored as given.
            this.mode = Math.max(0, Math.min(MODES.length - 1, mode));
            this.flightSpeed = flightSpeed;
            this.flightDrift = flightDrift;
            this.flightVertical = flightVertical;
            this.keepFlyingOnLand = keepFlyingOnLand;
        }

        public int mode() { return mode; }
        /**
         * Never out of range because the constructor clamps mode.
         */
        public String flightMode() { return MODES[mode]; }
        public int flightSpeed() { return flightSpeed; }
        public int flightDrift() { return flightDrift; }
        public int flightVertical() { return flightVertical; }
        /** Keep wing flight toggled ON after landing / touching the ground. */
        public boolean keepFlyingOnLand() { return keepFlyingOnLand; }

        /** True when this wing's installed mode is one of the creative tiers. */
        public boolean isCreative() { return mode >= 2; }

        /**
         * Every copy keeps this slot and module and goes through the constructor, so the mode is
         * re-clamped on each change.
         */
        private WingData w(ItemStack item, boolean en, int m, int s, int d, int v, boolean k) {
            return new WingData(slot, module, item, en, m, s, d, v, k);
        }

        public ModuleData withModuleItem(ItemStack s) { return w(s, enabled, mode, flightSpeed, flightDrift, flightVertical, keepFlyingOnLand); }
        public ModuleData withEnabled(boolean e) { return w(moduleItem, e, mode, flightSpeed, flightDrift, flightVertical, keepFlyingOnLand); }
        /**
         * Only copy() duplicates the module item stack. The with* methods pass the same stack
         * reference on.
         */
        public ModuleData copy() { return w(moduleItem.copy(), enabled, mode, flightSpeed, flightDrift, flightVertical, keepFlyingOnLand); }
        public WingData withMode(int v) { return w(moduleItem, enabled, v, flightSpeed, flightDrift, flightVertical, keepFlyingOnLand); }
        public WingData withSpeed(int v) { return w(moduleItem, enabled, mode, v, flightDrift, flightVertical, keepFlyingOnLand); }
        public WingData withDrift(int v) { return w(moduleItem, enabled, mode, flightSpeed, v, flightVertical, keepFlyingOnLand); }
        public WingData withVertical(int v) { return w(moduleItem, enabled, mode, flightSpeed, flightDrift, v, keepFlyingOnLand); }
        public WingData withKeep(boolean v) { return w(moduleItem, enabled, mode, flightSpeed, flightDrift, flightVertical, v); }

        @Override
        public boolean equals(Object o) {
            // All tuning fields and the toggle take part, so two installs differing only in, say,
            // drift are unequal. hashCode below must use the same fields.
            return o instanceof WingData x && super.equals(o) && mode == x.mode
                && flightSpeed == x.flightSpeed && flightDrift == x.flightDrift
                && flightVertical == x.flightVertical && keepFlyingOnLand == x.keepFlyingOnLand;
        }
        @Override public int hashCode() { return Objects.hash(super.hashCode(), mode, flightSpeed, flightDrift, flightVertical, keepFlyingOnLand); }

        /** The three tuning magnitudes, stored as one nested field. */
        private record Tuning(int speed, int drift, int vertical) {
            /**
             * These ranges match the slider bounds in getSettings (speed 0..20, drift 0..10,
             * vertical 0..20). Change both together.
             */
            static final Codec<Tuning> CODEC = RecordCodecBuilder.create(t -> t.group(
                Codec.intRange(0, 20).optionalFieldOf("speed", 5).forGetter(Tuning::speed),
                Codec.intRange(0, 10).optionalFieldOf("drift", 5).forGetter(Tuning::drift),
                Codec.intRange(0, 20).optionalFieldOf("vertical", 5).forGetter(Tuning::vertical))
                .apply(t, Tuning::new));
        }
    }

    public Class<? extends ModuleData> moduleDataClass() { return WingData.class; }
    public MapCodec<? extends ModuleData> moduleDataCodec() { return WingData.CODEC; }
    public ModuleData defaultModuleData(int slot, ItemModule module, ItemStack stack) {
        // Matches the codec defaults: enabled, mode 0 ("basic"), tuning 5/5/5, keep-flying off.
        return new WingData(slot, module, stack, true, 0, 5, 5, 5, false);
    }

    /** Description line built from the module's description key. */
    @Override
    public Component getInfo() { return Component.translatable(getDescriptionLanguageKey()); }

    /** Persistent per-player wing state, created on first use. */
    public static CompoundTag state(Player player) {
        var pd = player.getPersistentData();
        // Puts the tag back even when it already existed, so a freshly created tag is attached and
        // later writes to the returned tag persist with the player.
        CompoundTag s = pd.contains(STATE_KEY) ? pd.getCompound(STATE_KEY) : new CompoundTag();
        pd.put(STATE_KEY, s);
        return s;
    }

    /**
     * Drive wing flight for this wing module. Called on the server from
     * {@link #onArmorTick} and on the client from {@link #clientSideArmorTick}.
     */
    private void run(ModuleContext ctx, Player player) {
        var state = state(player);
        // Another enabled flight module is present → never tick this one, and switch
        // off any flight it left enabled.
        if (conflicted(ctx)) {
            // Flight may still be on from an earlier tick. It is switched off before returning, so
            // a conflicted wing never leaves the player flying.
            PhoenixWingFlight.disableFlight(player, state);
            return;
        }
        UUID team = PhoenixModules.Tesla.teamId(player);
        TeslaTeamEnergyData teslaData = null;
        boolean teslaOnline = false;
        // Tesla energy data and network status are only looked up on the server.
        if (player.level() instanceof ServerLevel sl) {
            // Only reached on the server. On the client, tick receives null energy data and an
            // offline network.
            teslaData = TeslaTeamEnergyData.get(sl);
            teslaOnline = PhoenixModules.Tesla.network(player) != null;
        }
        // The enabled flag is passed separately, so tick also runs for a disabled wing that is not
        // conflicted.
        PhoenixWingFlight.tick(player, ctx.getData(WingData.class), isEnabled(ctx), state,
            player.level(), teslaOnline, teslaData, team);
    }

    @Override
    public void onArmorTick(ModuleContext ctx, LivingEntity entity) {
        super.onArmorTick(ctx, entity);
        // The client side is skipped here because clientSideArmorTick drives it, so run executes
        // once per side per tick.
        if (entity instanceof Player player && !player.level().isClientSide) run(ctx, player);
    }

    public void clientSideArmorTick(ModuleContext ctx, Player player) {
        // No side check here; the server path goes through onArmorTick instead.
        run(ctx, player);
    }

    public void onUnequip(ModuleContext ctx, LivingEntity entity) {
        // Clears flight on every unequip, whatever the enabled or conflict state.
        if (entity instanceof Player player) PhoenixWingFlight.disableFlight(player, state(player));
    }

    // ---- per-install settings panel ----

    @Override
    public ItemModuleSettingsBuilder getSettings(ModuleContext ctx, PanelSyncManager psm, int id) {
        // Starts from the base settings and appends the wing rows.
        ItemModuleSettingsBuilder b = super.getSettings(ctx, psm, id);

        // --- Flight mode ---
        // Index mirrors WingData.mode (0..3) into PhoenixWingModule.MODES. Modes >= 2 are the
        // creative tiers.
        b.add(PhoenixWidgets.cycleRow(psm, id,
            "gui.garvemex.wing.mode",
            new String[]{
                "gui.garvemex.wing.mode.0",
                "gui.garvemex.wing.mode.1",
                "gui.garvemex.wing.mode.2",
                "gui.garvemex.wing.mode.3"},
            () -> ctx.getData(WingData.class).mode(),
            v -> ctx.setData(ctx.getData(WingData.class).withMode(v))));

        // --- Tuning sliders ---
        b.add(PhoenixWidgets.intSliderRow("gui.garvemex.wing.speed",
            () -> ctx.getData(WingData.class).flightSpeed(),
            v -> ctx.setData(ctx.getData(WingData.class).withSpeed(v)), 0, 20));
        // Drift tops out at 10, half of speed and vertical, matching the Tuning codec.
        b.add(PhoenixWidgets.intSliderRow("gui.garvemex.wing.drift",
            () -> ctx.getData(WingData.class).flightDrift(),
            v -> ctx.setData(ctx.getData(WingData.class).withDrift(v)), 0, 10));
        b.add(PhoenixWidgets.intSliderRow("gui.garvemex.wing.vertical",
            () -> ctx.getData(WingData.class).flightVertical(),
            v -> ctx.setData(ctx.getData(WingData.class).withVertical(v)), 0, 20));

        // --- Keep wing flight on after landing ---
        b.add(PhoenixWidgets.toggleRow("gui.garvemex.wing.keep_flying",
            () -> ctx.getData(WingData.class).keepFlyingOnLand(),
            v -> ctx.setData(ctx.getData(WingData.class).withKeep(v))));

        return b;
    }
}
