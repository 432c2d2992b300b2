// Stand-in for GTCEu's GTGuiScreen: GT's ModularScreen.
package com.gregtechceu.gtceu.api.mui;
import brachy.modularui.screen.*;
public class GTGuiScreen extends ModularScreen {
    public GTGuiScreen(ModularPanel<?> mainPanel) { super(mainPanel); }
}
