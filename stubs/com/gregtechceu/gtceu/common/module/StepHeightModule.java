// Stand-in for GregTech's stock StepHeightModule: a plain item module (no behaviour of its own here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import net.minecraft.resources.ResourceLocation;
public class StepHeightModule extends ItemModule { public StepHeightModule(ResourceLocation id) { super(id); } }
