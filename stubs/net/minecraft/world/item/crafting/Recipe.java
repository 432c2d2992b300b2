// Stand-in for Minecraft's Recipe: a marker for recipe objects.
package net.minecraft.world.item.crafting;
public interface Recipe<T> {}
