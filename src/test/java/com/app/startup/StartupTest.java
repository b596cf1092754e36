/*
 * Starts the test application and checks what startup leaves behind: the published status events
 * and their order, the Done label in the main window, the look and feel, the menus and toolbar,
 * and the registered test plugin.
 */
package com.app.startup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alee.laf.WebLookAndFeel;
import com.app.desktop.gui.common.status.StatusEvent;
import com.app.desktop.ui.main.MainWindow;
import com.crawler.app.gui.main.toolbar.MainToolBar;
import com.darcyripper.core.PluginsManager;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class StartupTest {

    @Test
    void startOpensTheMainWindowAndPublishesTheStartupStepsInOrder() throws Exception {
        TestApp.start();

        List<String> published = new ArrayList<>();
        // Iterates a copy of the event list, so reading it works on a snapshot.
        for (StatusEvent event : new ArrayList<>(TestApp.statusEvents)) {
            published.add(event.getState() + " " + event.getMessage());
        }
        // Expects one STARTED event, three RUNNING steps in this order, then STOPED, spelled as
        // the state is named.
        assertEquals(List.of("STARTED Running startup actions...", "RUNNING Starting plugins...",
                "RUNNING Checking directory structure...", "RUNNING Checking & updating db...",
                "STOPED Done."), published);
        // The status label is polled because it may update after start returns.
        TestApp.waitFor(() -> TestApp.all(MainWindow.getInstance(), JLabel.class).stream()
                .anyMatch(label -> "Done.".equals(label.getText())));

        assertTrue(UIManager.getLookAndFeel() instanceof WebLookAndFeel);
        MainWindow window = MainWindow.getInstance();
        assertTrue(window.isShowing());
        assertEquals("Utilities", window.getJMenuBar().getMenu(0).getText());
        assertEquals("Help", window.getJMenuBar().getMenu(1).getText());
        assertTrue(MainToolBar.getInstance().isShowing());
        assertTrue(PluginsManager.getInstance().getPlugins().containsKey(TestApp.DetailsPlugin.class.getName()));
    }
}
