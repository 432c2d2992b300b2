// Stand-in for Minecraft's NBT Tag: a copyable tree node (CompoundTag or ListTag).
package net.minecraft.nbt;
public interface Tag { Tag copy(); }
