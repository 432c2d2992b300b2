// Stand-in for Minecraft's HolderLookup: only the Provider type passed to saved data and tooltips.
package net.minecraft.core;
public interface HolderLookup { interface Provider {} }
