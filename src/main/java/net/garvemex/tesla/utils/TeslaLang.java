package net.garvemex.tesla.utils;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Translatable text for the mod's player-facing messages.
 */
public final class TeslaLang {

    private TeslaLang() {}

    /** A translatable component for {@code key} with its format arguments. */
    public static MutableComponent tr(String key, Object... args) {
        return Component.translatable(key, args);
    }
}
