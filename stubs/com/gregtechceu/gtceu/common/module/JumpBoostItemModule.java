// Stand-in for GregTech's stock JumpBoostItemModule: a plain item module (no behaviour of its own here).
package com.gregtechceu.gtceu.common.module;
import com.gregtechceu.gtceu.api.item.module.ItemModule;
import net.minecraft.resources.ResourceLocation;
public class JumpBoostItemModule extends ItemModule { public JumpBoostItemModule(ResourceLocation id) { super(id); } }
