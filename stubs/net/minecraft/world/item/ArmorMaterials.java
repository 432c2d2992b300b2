// Stand-in for Minecraft's ArmorMaterials: the vanilla material holders the code uses.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;
public final class ArmorMaterials {
    private ArmorMaterials() {}
    public static final Holder<ArmorMaterial> NETHERITE = Holder.direct(new ArmorMaterial(
            new EnumMap<>(Map.of(ArmorItem.Type.BOOTS, 3, ArmorItem.Type.LEGGINGS, 6, ArmorItem.Type.CHESTPLATE, 8, ArmorItem.Type.HELMET, 3)), 15,
            SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.EMPTY, List.of(new ArmorMaterial.Layer(ResourceLocation.withDefaultNamespace("netherite"))), 3f, 0.1f));
}
