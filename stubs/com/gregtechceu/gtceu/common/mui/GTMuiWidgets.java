// Stand-in for GTCEu's GTMuiWidgets: a module description as tooltip lines.
package com.gregtechceu.gtceu.common.mui;
import java.util.*;
import net.minecraft.network.chat.*;
public final class GTMuiWidgets {
    public static void addWrappedModuleDescription(List<Component> tooltip, Component description) {
        for (String line : description.getString().split("\n")) tooltip.add(Component.literal(line).withStyle(description.getStyle()));
    }
}
