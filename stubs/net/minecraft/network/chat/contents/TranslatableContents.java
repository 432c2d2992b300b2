// Stand-in for Minecraft's TranslatableContents: a language key with arguments, resolved through Language.
package net.minecraft.network.chat.contents;
import java.util.Arrays;
import java.util.regex.*;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.*;
public final class TranslatableContents implements ComponentContents {
    /**
     * %d is accepted here; Minecraft's translations support only %s and %%, rejecting others.
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");
    private final String key; private final Object[] args;
    public TranslatableContents(String key, Object[] args) { this.key = key; this.args = args; }
    public Object[] getArgs() { return args; }
    public String resolve() {
        Matcher m = ARG.matcher(Language.getInstance().getOrDefault(key)); StringBuilder b = new StringBuilder(); int next = 0;
        while (m.find()) {
            String r;
            if (m.group(2).equals("%")) r = "%";
            else { int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++; r = i >= 0 && i < args.length ? str(args[i]) : m.group(); }
            m.appendReplacement(b, Matcher.quoteReplacement(r));
        }
        return m.appendTail(b).toString();
    }
    private static String str(Object o) { return o instanceof Component c ? c.getString() : String.valueOf(o); }
    @Override public boolean equals(Object o) { return o instanceof TranslatableContents t && t.key.equals(key) && Arrays.equals(t.args, args); }
    @Override public int hashCode() { return key.hashCode() * 31 + Arrays.hashCode(args); }
}
