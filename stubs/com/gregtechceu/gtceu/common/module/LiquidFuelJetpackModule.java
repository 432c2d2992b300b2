// Stand-in for GregTech's LiquidFuelJetpackModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class LiquidFuelJetpackModule extends ItemModule { public LiquidFuelJetpackModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
