// Stand-in for Minecraft's KeybindContents: the name of a key mapping, shown through the language.
package net.minecraft.network.chat.contents;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.ComponentContents;
public record KeybindContents(String name) implements ComponentContents {
    public String getName() { return name; }
    public String resolve() { return Language.getInstance().getOrDefault(name); }
}
