// Stand-in for GregTech's JumpBoostItemModule (no behaviour here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.*;
public class JumpBoostItemModule extends ItemModule { public JumpBoostItemModule(net.minecraft.resources.ResourceLocation id) { super(id); } }
