/*
 * Configures the WebLaF look and feel: it names the default skin class, sets tabbed pane defaults,
 * global fonts and tooltip colors, and calls install last, after all these values are in place.
 * Any exception in the block is swallowed, so a failure keeps the settings made before it and may
 * skip install.
 */
package com.app.startup.steps.tasks;

import com.app.desktop.gui.skin.AppSkin;
import com.app.startup.steps.InitTask;
import com.alee.laf.WebLookAndFeel;
import com.alee.managers.style.StyleManager;
import com.alee.managers.tooltip.WebCustomTooltipStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.UIManager;

public class LookAndFeelTask extends InitTask {

    public LookAndFeelTask(String name) {
        super(name);
    }

    @Override
    public void run() {
        try {
            StyleManager.setDefaultSkin(AppSkin.class.getCanonicalName());
            // Tabs
            UIManager.getDefaults().put("TabbedPane.contentBorderInsets", new Insets(0, 2, 2, 3));
            // The insets set just above are top 0, left 2, bottom 2 and right 3 pixels around tab
            // content.
            UIManager.getDefaults().put("TabbedPane.tabsOverlapBorder", false);

            WebLookAndFeel.globalControlFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalAcceleratorFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalTitleFont = new Font("Arial", Font.BOLD, 11);
            WebLookAndFeel.globalTextFont = new Font("Arial", Font.PLAIN, 11);
            WebLookAndFeel.globalMenuFont = new Font("Arial", Font.PLAIN, 12);

            WebCustomTooltipStyle.bottomBgColor = new Color(102, 102, 102);
            WebCustomTooltipStyle.topBgColor = new Color(102, 102, 102);
            WebCustomTooltipStyle.trasparency = 0.7f;

            WebLookAndFeel.install();
        } catch (Exception ex) {

        }
    }

}
