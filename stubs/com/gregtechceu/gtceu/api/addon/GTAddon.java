// Stand-in for GregTech's @GTAddon.
package com.gregtechceu.gtceu.api.addon;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface GTAddon { String value(); }
