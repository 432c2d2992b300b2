// Stand-in for Minecraft's SoundSource: the sound categories.
package net.minecraft.sounds;
public enum SoundSource { NEUTRAL, PLAYERS }
