/*
 * Adapts WebLaF's ButtonHotkeyRunnable for toolbar buttons and keeps the owning ToolbarButton in a
 * field. run passes the key event straight to the superclass handler.
 */
package com.crawler.app.gui.main.toolbar;

import com.alee.managers.hotkey.ButtonHotkeyRunnable;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

class ToolbarHotkey extends ButtonHotkeyRunnable {

  final ToolbarButton owner;

  ToolbarHotkey(ToolbarButton owner, AbstractButton button, int keyboardPressDelay) {
    super(button, keyboardPressDelay);
    this.owner = owner;
  }

  public void run(KeyEvent e) {
    super.run(e);
  }
}
