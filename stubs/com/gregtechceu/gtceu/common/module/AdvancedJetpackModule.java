// Stand-in for GregTech's AdvancedJetpackModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class AdvancedJetpackModule extends ItemModule { public AdvancedJetpackModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
