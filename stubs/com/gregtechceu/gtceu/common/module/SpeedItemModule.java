// Stand-in for GregTech's SpeedItemModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class SpeedItemModule extends ItemModule { public SpeedItemModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
