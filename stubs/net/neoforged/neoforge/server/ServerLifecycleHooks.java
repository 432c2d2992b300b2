// Stand-in for NeoForge's ServerLifecycleHooks: remembers the running server.
package net.neoforged.neoforge.server;
import net.minecraft.server.*;
public final class ServerLifecycleHooks {
    private static MinecraftServer current;
    public static void handleServerAboutToStart(MinecraftServer server) { current = server; }
    public static MinecraftServer getCurrentServer() { return current; }
}
