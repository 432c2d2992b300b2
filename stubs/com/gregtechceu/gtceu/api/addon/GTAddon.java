// Stand-in for GregTech's @GTAddon: marks a mod's GT addon class (value = mod id).
package com.gregtechceu.gtceu.api.addon;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface GTAddon { String value(); }
