// Stand-in for Mojang's GlStateManager blend factors.
package com.mojang.blaze3d.platform;
public class GlStateManager {
    /**
     * Only these factors exist here, while Minecraft's enums list many more.
     */
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE, ONE_MINUS_SRC_ALPHA }
}
