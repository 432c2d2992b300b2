package net.garvemex.tesla.common.data.item;

import com.gregtechceu.gtceu.api.item.armor.ModularArmorItem;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.KeybindContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.Nullable;

/**
 * The "Phoenix Tech" armour: a modular GregTech armour piece with its own textures
 * and a tooltip pointing at the suite menu key.
 */
public class PhoenixTechArmorItem extends ModularArmorItem {
    /** The GTM menu keybind's name. */
    private static final String GTM_MENU_KEY = "gtceu.key.modular_item_gui";

    public PhoenixTechArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties) {
        super(material, type, properties);
    }

    /** The boots protect against falls. */
    public boolean protectsAgainstFalls() {
        // Reports only by type; this method does not itself stop fall damage.
        return getType() == Type.BOOTS;
    }

    /** The chestplate protects against fire. */
    public boolean protectsAgainstFire() {
        return getType() == Type.CHESTPLATE;
    }

    /** Fractional heat resistance. */
    public float getHeatResistance() {
        return 0.5f;
    }

    /**
     * Leggings use the second texture, all other pieces the first.
     */
    @Override
    @Nullable
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot,
                                            ArmorMaterial.Layer layer, boolean innerModel) {
        // A texture supplied by a module takes precedence.
        ResourceLocation fromModule = super.getArmorTexture(stack, entity, slot, layer, innerModel);
        if (fromModule != null) return fromModule;

        // Only the slot picks the file; layer and inner-model flags do not change it.
        String name = slot == EquipmentSlot.LEGS ? "phoenix_tech_suite_2" : "phoenix_tech_suite_1";
        return ResourceLocation.fromNamespaceAndPath("garvemex",
                "textures/armor/" + name + ".png");
    }

    /**
     * Replaces the tooltip lines naming GTM's modular menu key with one line naming
     * the suite menu key.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context,
                                List<Component> tooltip, TooltipFlag flag) {
        super.appendHoverText(stack, context, tooltip, flag);

        // Removes every line that names the GTM key anywhere inside it, before the replacement is
        // added, so the new line is never removed.
        tooltip.removeIf(line -> mentionsKeybind(line, GTM_MENU_KEY));

        tooltip.add(Component
                .translatable("tooltip.garvemex.suite.menu",
                        Component.keybind(
                                "key.garvemex.suite_menu"))
                .withStyle(ChatFormatting.LIGHT_PURPLE));
    }

    /** Searches the component, its translation arguments and its siblings for the given keybind. */
    private static boolean mentionsKeybind(Component component, String keyName) {
        // Recursive. Translation arguments that are not components, such as strings or numbers,
        // are ignored.
        if (component.getContents() instanceof KeybindContents keybind
                && keybind.getName().equals(keyName)) {
            return true;
        }
        if (component.getContents() instanceof TranslatableContents translatable) {
            for (Object arg : translatable.getArgs()) {
                if (arg instanceof Component child && mentionsKeybind(child, keyName)) {
                    return true;
                }
            }
        }
        for (Component sibling : component.getSiblings()) {
            if (mentionsKeybind(sibling, keyName)) return true;
        }
        return false;
    }
}
