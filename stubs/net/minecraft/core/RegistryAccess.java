// Stand-in for Minecraft's RegistryAccess: the (trivial) registry lookup the server hands around.
package net.minecraft.core;
public interface RegistryAccess extends HolderLookup.Provider { RegistryAccess EMPTY = new RegistryAccess() {}; }
