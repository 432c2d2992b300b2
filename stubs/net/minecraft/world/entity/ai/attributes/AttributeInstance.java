// Stand-in for Minecraft's AttributeInstance: a base value plus modifiers keyed by id.
package net.minecraft.world.entity.ai.attributes;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import static net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.*;
public class AttributeInstance {
    /**
     * Base stays the attribute default; no setter, unlike vanilla setBaseValue.
     */
    private final Holder<Attribute> attribute; private double base;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
    public AttributeInstance(Holder<Attribute> attribute) { this.attribute = attribute; base = attribute.value().getDefaultValue(); }
    public void addTransientModifier(AttributeModifier m) { if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
    public double getValue() {
        double v = base, r;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == ADD_VALUE) v += m.amount();
        r = v;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == ADD_MULTIPLIED_BASE) r += v * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == ADD_MULTIPLIED_TOTAL) r *= 1 + m.amount();
        return attribute.value().sanitizeValue(r);
    }
}
