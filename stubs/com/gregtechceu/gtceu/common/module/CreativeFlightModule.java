// Stand-in for GregTech's CreativeFlightModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class CreativeFlightModule extends ItemModule { public CreativeFlightModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
