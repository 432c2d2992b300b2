// Stand-in for GregTech's JetpackModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class JetpackModule extends ItemModule { public JetpackModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
