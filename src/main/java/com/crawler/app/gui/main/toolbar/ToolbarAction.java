/*
 * Lists the toolbar commands. Each constant bundles a label, an icon loaded when the enum is
 * initialized, an optional hotkey, a tooltip and one or more ActionId values. ToolbarButton reads
 * these through the getters: the first ActionId supplies the click listener, and every ActionId is
 * registered against the button. A null hotkey means no shortcut is registered for that button.
 */
package com.crawler.app.gui.main.toolbar;

import com.crawler.app.gui.main.ActionId;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;
import com.alee.managers.hotkey.Hotkey;
import com.alee.managers.hotkey.HotkeyData;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.KeyStroke;

public enum ToolbarAction {

    CREATE_NEW("New",
            IconLoader.loadIcon(FileSet.TOOLBAR_NEW_JP),
            Hotkey.CTRL_N,
            "Create a new Job Package.",
            ActionId.NEW),

    /**
     * No hotkey here, so ToolbarButton skips hotkey registration for this entry. The same holds
     * for STATISTICS, CFU and the session entries.
     */
    CREATE_NEW_BATCH("New...",
            IconLoader.loadIcon(FileSet.TOOLBAR_NEW_JP),
            null,
            "Create a new Job Package...",
            ActionId.NEW_BATCH_PROCESS),

    OPEN("Open",
            IconLoader.loadIcon(FileSet.TOOLBAR_OPEN),
            Hotkey.CTRL_O,
            "Open a Job Package file.",
            ActionId.OPEN),

    EDIT("Edit",
            IconLoader.loadIcon(FileSet.TOOLBAR_EDIT),
            Hotkey.CTRL_E,
            "Edit current Job Package.",
            ActionId.EDIT),

    SAVE("Save",
            IconLoader.loadIcon(FileSet.TOOLBAR_SAVE),
            Hotkey.CTRL_S,
            "Save current Job Package.",
            ActionId.SAVE),

    SAVE_ALL("Save All",
            IconLoader.loadIcon(FileSet.TOOLBAR_SAVE_ALL),
            Hotkey.CTRL_SHIFT_S,
            "Save all current Job Packages.",
            ActionId.SAVE_ALL),

    /**
     * START, PAUSE and STOP use Ctrl+Alt with S, P and X, built from KeyStrokes. SAVE already
     * takes plain Ctrl+S, and Ctrl+Alt+S keeps START from clashing with it.
     */
    START("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CTRL_START),
            new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK | InputEvent.ALT_MASK)),
            "Start processing current Job Package.",
            ActionId.JOBS_START),

    PAUSE("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CTRL_PAUSE),
            new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK | InputEvent.ALT_MASK)),
            "Pause processing current Job Package.",
            ActionId.JOBS_PAUSE),

    STOP("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CTRL_STOP),
            new HotkeyData(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK | InputEvent.ALT_MASK)),
            "Stop processing current Job Package.",
            ActionId.JOBS_STOP),

    STATISTICS("Statistics",
            IconLoader.loadIcon(FileSet.TOOLBAR_LAST_STATS),
            null,
            "View last statistics of this Job Package.",
	    ActionId.LAST_STATISTICS),
    
    CFU("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CFU),
            null,
            "Check For Updates",
	    ActionId.CHECK_FOR_UPDATES),
    
    SAVE_SESSION("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CFU),
            null,
            "Check For Updates",
	    ActionId.SAVE_SESSION),
      
    LOAD_SESSION("",
            IconLoader.loadIcon(FileSet.TOOLBAR_CFU),
            null,
            "Check For Updates",
	    ActionId.LOAD_SESSION);
    
    private final String text;
    /**
     * Loaded once per constant through IconLoader when the enum class initializes, and shared by
     * every button made from that constant.
     */
    private final ImageIcon icon;
    private final HotkeyData hotkey;
    private final String tooltip;
    /**
     * Filled from the constructor's varargs, and every constant here passes exactly one.
     * ToolbarButton reads element 0, so a constant with no ActionId would fail there with an
     * ArrayIndexOutOfBoundsException.
     */
    private final ActionId[] actions;

    private ToolbarAction(String text, ImageIcon icon, HotkeyData hotkey, String tooltip, ActionId... actions) {
        this.text = text;
        this.icon = icon;
        this.hotkey = hotkey;
        this.tooltip = tooltip;
        this.actions = actions;
    }

    public String getText() {
        return text;
    }

    public ImageIcon getIcon() {
        return icon;
    }
    
    public HotkeyData getHotkey() {
        return hotkey;
    }

    public String getTooltip() {
        return tooltip;
    }

    /**
     * Returns the stored array itself, so every caller shares the same instance.
     */
    public ActionId[] getActions() {
      return actions;
      
    }
}
