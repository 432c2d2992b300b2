// Stand-in for Minecraft's ServerScoreboard: the server's scoreboard.
package net.minecraft.server;
public class ServerScoreboard extends net.minecraft.world.scores.Scoreboard {}
