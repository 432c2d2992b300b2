// Stand-in for FML's FMLEnvironment: the physical side; the one JVM plays the client (integrated server).
package net.neoforged.fml.loading;
import net.neoforged.api.distmarker.Dist;
public final class FMLEnvironment { public static Dist dist = Dist.CLIENT; }
