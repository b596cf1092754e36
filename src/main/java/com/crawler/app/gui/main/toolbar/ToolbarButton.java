/*
 * Turns a ToolbarAction into a styled WebLaF button. The constructor applies a rounded,
 * rollover-only look with the text under the icon, and sets the label when the action's text is
 * not null. It registers any hotkey with HotkeyManager through a ToolbarHotkey and adds a downward
 * tooltip. The first ActionId's listener handles clicks, every ActionId is registered with
 * ActionRegistry against this button, and the preferred size comes from UiSettings.
 */
package com.crawler.app.gui.main.toolbar;

import com.crawler.app.gui.common.settings.UiSettings;
import com.crawler.app.gui.main.ActionId;
import com.app.desktop.gui.components.actions.ActionRegistry;
import com.alee.global.StyleConstants;
import com.alee.laf.button.WebButton;
import com.alee.managers.hotkey.HotkeyData;
import com.alee.managers.hotkey.HotkeyManager;
import com.alee.managers.language.data.TooltipWay;
import com.alee.managers.tooltip.TooltipManager;

import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

public class ToolbarButton extends WebButton {

    public ToolbarButton(ToolbarAction action) {
        this.setIcon(action.getIcon());
        this.setRound(StyleConstants.smallRound);
        this.setShadeWidth(StyleConstants.shadeWidth);
        this.setInnerShadeWidth(StyleConstants.innerShadeWidth);
        this.setLeftRightSpacing(StyleConstants.leftRightSpacing);
        this.setRolloverDecoratedOnly(true);
        this.setVerticalTextPosition(SwingConstants.BOTTOM);
        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setFontStyle(true, false);
        this.setDrawFocus(false);
        
        String text = action.getText();

        if (text != null) {
            this.setText(text);
        }

        HotkeyData hotkey = action.getHotkey();
        if (hotkey != null) {
            // The hotkey presses this button through ToolbarHotkey with a keyboard press delay of
            // 50, and TooltipWay.trailing sets where the shortcut hint is placed.
            HotkeyManager.registerHotkey(null, this, hotkey,
                    new ToolbarHotkey(this, this, 50), TooltipWay.trailing);
        }

        TooltipManager.setTooltip(this, action.getTooltip(), TooltipWay.down,
                0);
        final ActionId[] actions = action.getActions();
        // the first action handles clicks on the button
        ActionListener leftAction = actions[0].getActionListener();
        // If the listener is null, none is added, so clicks do nothing unless another listener is
        // attached. Reading actions[0] requires at least one ActionId.
        if(leftAction != null) {
          addActionListener(leftAction);
        }
        // Every ActionId is registered, including the first, so each id is linked to this button
        // in ActionRegistry.
        for (ActionId actionId : actions) {
            ActionRegistry.getInstance().register(actionId, this);
        }

        // custom dimensions for the toolbar buttons
        this.setPreferredSize(UiSettings.getInstance().buttonSize);
    }

}
