// Stand-in for FML's FMLEnvironment: the one JVM plays the client.
package net.neoforged.fml.loading;
import net.neoforged.api.distmarker.*;
/**
 * Fixed to CLIENT here; FML sets it from the launch side.
 */
public final class FMLEnvironment { public static Dist dist = Dist.CLIENT; }
