package com.app.desktop.gui.skin;

import com.alee.managers.style.skin.CustomSkin;

/**
 * The program's WebLaF skin, described in resources/AppSkin.xml.
 */
public class AppSkin extends CustomSkin {

    public AppSkin() {
        super("resources/AppSkin.xml");
    }
}
