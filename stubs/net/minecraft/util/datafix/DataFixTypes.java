// Stand-in for Minecraft's DataFixTypes: the kinds of saved data (no fixing is done).
package net.minecraft.util.datafix;
public enum DataFixTypes { LEVEL }
