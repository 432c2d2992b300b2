// Stand-in for GregTech's StepHeightModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class StepHeightModule extends ItemModule { public StepHeightModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
