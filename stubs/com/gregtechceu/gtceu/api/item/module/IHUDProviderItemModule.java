// Stand-in for GregTech's IHUDProviderItemModule: a module that adds lines to the armour HUD.
package com.gregtechceu.gtceu.api.item.module;
import com.gregtechceu.gtceu.api.item.armor.ArmorUtils;
import net.minecraft.client.gui.GuiGraphics;
public interface IHUDProviderItemModule {
    void drawHUD(ModuleContext ctx, ArmorUtils.ModularHUD hud, GuiGraphics graphics);
}
