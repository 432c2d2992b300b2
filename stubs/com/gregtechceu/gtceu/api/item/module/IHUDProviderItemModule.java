// Stand-in for GregTech's IHUDProviderItemModule: adds armour HUD lines.
package com.gregtechceu.gtceu.api.item.module;
import com.gregtechceu.gtceu.api.item.armor.*;
import net.minecraft.client.gui.*;
public interface IHUDProviderItemModule {
    void drawHUD(ModuleContext ctx, ArmorUtils.ModularHUD hud, GuiGraphics graphics);
}
