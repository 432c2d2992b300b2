// Stand-in for Minecraft's PlainTextContents: literal text.
package net.minecraft.network.chat.contents;
import net.minecraft.network.chat.ComponentContents;
public interface PlainTextContents extends ComponentContents {
    String text();
    default String resolve() { return text(); }
    record LiteralContents(String text) implements PlainTextContents {}
}
