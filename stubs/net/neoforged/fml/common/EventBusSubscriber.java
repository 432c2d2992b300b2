// Stand-in for FML's @EventBusSubscriber: the host registers such classes.
package net.neoforged.fml.common;
import java.lang.annotation.*;
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface EventBusSubscriber { String modid(); }
