// Stand-in for Minecraft's ListTag: a list of tag values (primitives, strings, compounds).
package net.minecraft.nbt;
import java.util.ArrayList;
public class ListTag extends ArrayList<Object> implements Tag {
    public ListTag copy() { ListTag l = new ListTag(); for (Object o : this) l.add(o instanceof Tag t ? t.copy() : o); return l; }
}
