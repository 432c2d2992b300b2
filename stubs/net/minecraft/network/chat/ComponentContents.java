// Stand-in for Minecraft's ComponentContents: the own text of a component.
package net.minecraft.network.chat;
public interface ComponentContents { String resolve(); }
