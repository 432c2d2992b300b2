// Stand-in for GregTech's stock AdvancedJetpackModule: a plain item module (no behaviour of its own here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import net.minecraft.resources.ResourceLocation;
public class AdvancedJetpackModule extends ItemModule { public AdvancedJetpackModule(ResourceLocation id) { super(id); } }
