// Stand-in for Minecraft's I18n: formats a key's text from the current Language.
package net.minecraft.client.resources.language;
import java.util.IllegalFormatException;
import net.minecraft.locale.Language;
public class I18n {
    public static String get(String key, Object... args) {
        String text = Language.getInstance().getOrDefault(key);
        try { return String.format(text, args); } catch (IllegalFormatException e) { return "Format error: " + text; }
    }
}
