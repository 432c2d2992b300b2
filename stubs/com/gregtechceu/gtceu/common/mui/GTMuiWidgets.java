// Stand-in for GTCEu's GTMuiWidgets: adds a module description to a tooltip, one line per paragraph.
package com.gregtechceu.gtceu.common.mui;

import java.util.List;
import net.minecraft.network.chat.Component;

public final class GTMuiWidgets {
    public static void addWrappedModuleDescription(List<Component> tooltip, Component description) {
        for (String line : description.getString().split("\n")) tooltip.add(Component.literal(line).withStyle(description.getStyle()));
    }
}
