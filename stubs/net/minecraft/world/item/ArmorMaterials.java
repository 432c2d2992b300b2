// Stand-in for Minecraft's ArmorMaterials: the vanilla material holders the code uses.
package net.minecraft.world.item;
import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
public final class ArmorMaterials {
    public static final Holder<ArmorMaterial> NETHERITE = Holder.direct(new ArmorMaterial(List.of(new ArmorMaterial.Layer(ResourceLocation.withDefaultNamespace("netherite")))));
}
