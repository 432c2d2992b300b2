// Stand-in for Mojang's RenderSystem: keeps the render state that is set.
package com.mojang.blaze3d.systems;
import com.mojang.blaze3d.platform.GlStateManager.DestFactor;
import com.mojang.blaze3d.platform.GlStateManager.SourceFactor;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;
public class RenderSystem {
    public static boolean cull = true, blend;
    public static SourceFactor src = SourceFactor.SRC_ALPHA;
    public static DestFactor dst = DestFactor.ONE_MINUS_SRC_ALPHA;
    public static ShaderInstance shader;
    /**
     * These calls only record state in static fields; Mojang's RenderSystem also applies it to
     * OpenGL.
     */
    public static void disableCull() { cull = false; }
    public static void enableCull() { cull = true; }
    public static void enableBlend() { blend = true; }
    public static void blendFunc(SourceFactor s, DestFactor d) { src = s; dst = d; }
    public static void defaultBlendFunc() { blendFunc(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA); }
    public static void setShader(Supplier<ShaderInstance> s) { shader = s.get(); }
}
