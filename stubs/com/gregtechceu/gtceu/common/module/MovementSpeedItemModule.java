// Stand-in for GregTech's MovementSpeedItemModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class MovementSpeedItemModule extends ItemModule { public MovementSpeedItemModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
