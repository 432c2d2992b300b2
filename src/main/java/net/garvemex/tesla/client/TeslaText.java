package net.garvemex.tesla.client;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.locale.Language;

/**
 * Helpers for the mod's own UI and feedback text, so display strings go through
 * translation keys instead of raw literals.
 */
public final class TeslaText {
    private TeslaText() {
    }

    /** Translates {@code key} with the active language via {@code I18n.get}, applying the format args. */
    public static String str(String key, Object... args) {
        return I18n.get(key, args);
    }

    /** Reads a registered translation key from the current language, falling back to the key itself. */
    public static String label(String key) {
        // Unlike str, no format args are applied here, so any placeholders in the translation come
        // back as written.
        return Language.getInstance().getOrDefault(key);
    }
}
