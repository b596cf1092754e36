/*
 * Swing tests for recorded run statistics and the paged history panel. Each test starts the test
 * application and first clears the stored statistics. It then adds records through the statistics
 * manager and inspects panels built on the event thread or dialogs opened through actions. The
 * helpers find components by label text, icon identity or job package name, and fail with an
 * AssertionError when nothing matches.
 */
package com.app.client.gui.windows.utilities.history;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.gui.common.table.KeyValueTable;
import com.app.client.gui.main.session.SessionController;
import com.app.desktop.gui.components.ComponentManager;
import com.app.startup.TestApp;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.job.JobPackage;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.core.job.statistics.StatisticsManager;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatisticsHistoryTest {

    StatisticsManager manager;

    /**
     * Runs before each test, removing what getStatistics(0, 1000) returns, so counts and paging
     * start from zero when that window covers every stored record.
     */
    @BeforeEach
    void emptyHistory() throws Exception {
        TestApp.start();
        manager = GuiContext.getStatisticsManager();
        for (Object s : manager.getStatistics(0, 1000)) {
            manager.removeStatistics((JobPackageStatistics) s);
        }
    }

    /**
     * Stores a record whose start and end are both now. A null session id gives a run without a
     * saved session.
     */
    private JobPackageStatistics record(String name, String sessionId) {
        JobPackageStatistics s = new JobPackageStatistics();
        s.setJobPackageName(name);
        s.setJpSessionId(sessionId);
        s.setStartTime(new Date());
        s.setEndTime(new Date());
        manager.addStatistics(s);
        return s;
    }

    /**
     * Returns the first label starting with "Page ", the paging indicator such as "Page 1 / 2".
     */
    private static String pageLabel(PagedHistoryPanel panel) {
        for (JLabel label : TestApp.all(panel, JLabel.class)) {
            if (label.getText() != null && label.getText().startsWith("Page ")) {
                return label.getText();
            }
        }
        throw new AssertionError("No page label");
    }

    /**
     * Compares by reference to the icon from IconLoader, so a button matches only if it uses that
     * exact icon object.
     */
    private static AbstractButton iconButton(java.awt.Container container, FileSet icon) {
        for (AbstractButton button : TestApp.all(container, AbstractButton.class)) {
            if (button.getIcon() == IconLoader.getIcon(icon)) {
                return button;
            }
        }
        throw new AssertionError("No button " + icon);
    }

    /**
     * Reads the row's statistics field directly. With duplicate names, the first row found in
     * component order is returned.
     */
    private static SessionRowPanel row(PagedHistoryPanel panel, String name) {
        for (SessionRowPanel row : TestApp.all(panel, SessionRowPanel.class)) {
            if (name.equals(row.statistics.getJobPackageName())) {
                return row;
            }
        }
        throw new AssertionError("No row " + name);
    }

    @Test
    void aRunIsRecordedWithItsFiguresAndSessionAndShownByStatistics() throws Exception {
        // Crawls the test site to depth 1. The expected figures of 4 done and 1 failed come from
        // that site's pages.
        ViewContext context = TestApp.newPackage("Recorded", TestApp.site("/index.html"), 1);
        TestApp.crawl(context);
        JobPackageStatistics s = manager.getLastStatistics(context.getJobPackage().getId());
        assertEquals("Recorded", s.getJobPackageName());
        assertEquals(4, s.getFilesDone());
        assertEquals(1, s.getFilesFailed());
        assertTrue(s.getBytes() > 0);
        assertFalse(s.getEndTime().before(s.getStartTime()));
        assertNotNull(s.getJpSessionId());

        // Collects the last-statistics table into a map, so values are checked by their label
        // rather than their row position.
        Map<Object, Object> shown = new HashMap<>();
        TestApp.perform(ActionId.LAST_STATISTICS, window -> {
            KeyValueTable table = TestApp.all(window, KeyValueTable.class).get(0);
            for (int i = 0; i < table.getRowCount(); i++) {
                shown.put(table.getValueAt(i, 0), table.getValueAt(i, 1));
            }
            TestApp.click(window, "Close");
        });
        // The int 4 boxes to Integer, so the table must hold Integer values, not strings.
        assertEquals(4, shown.get("Files"));
        assertEquals(1, shown.get("Failed"));
    }

    @Test
    void theHistoryPagesFifteenRowsAndShowsDetailsAndHelp() throws Exception {
        // An empty history still shows one page, "Page 1 / 1".
        PagedHistoryPanel empty = TestApp.onEdt(PagedHistoryPanel::new);
        TestApp.onEdt(() -> {
            empty.reload();
            return null;
        });
        assertEquals("Page 1 / 1", pageLabel(empty));
        assertEquals(0, empty.getTable().getRowCount());

        // Fifteen records fit on one page, so the next button stays hidden. The sixteenth record
        // below makes two pages.
        for (int i = 0; i < 15; i++) {
            record("Run " + i, null);
        }
        PagedHistoryPanel full = TestApp.onEdt(PagedHistoryPanel::new);
        TestApp.onEdt(() -> {
            full.reload();
            return null;
        });
        assertEquals("Page 1 / 1", pageLabel(full));
        assertFalse(iconButton(full, FileSet.NAVIGATION_NEXT).isVisible());

        record("Run 15", null);
        String[] seen = new String[4];
        JEditorPane[] help = new JEditorPane[1];
        TestApp.perform(ActionId.JP_HISTORY, window -> {
            PagedHistoryPanel panel = TestApp.all(window, PagedHistoryPanel.class).get(0);
            seen[0] = pageLabel(panel);
            // Row 0 is selected before paging, so the check can show the selection is cleared on
            // the next page (selected row -1).
            panel.getTable().setRowSelectionInterval(0, 0);
            iconButton(panel, FileSet.NAVIGATION_NEXT).doClick();
            // Expected "Page 2 / 2 1 Run 0 -1": the second page holds one row, the oldest record
            // Run 0, because rows run newest first, and no row is selected.
            seen[1] = pageLabel(panel) + " " + panel.getTable().getRowCount() + " " + panel.getTable().getValueAt(0, 1)
                    + " " + panel.getTable().getSelectedRow();
            TestApp.click(window, "Help");
            // Help opens another window. The loop keeps an editor pane from a showing window and
            // disposes that window, so the history dialog can then be closed with OK.
            for (Window open : Window.getWindows()) {
                for (JEditorPane page : TestApp.all(open, JEditorPane.class)) {
                    if (open.isShowing()) {
                        help[0] = page;
                        open.dispose();
                    }
                }
            }
            TestApp.click(window, "OK");
        });
        // Reuses the panel built earlier outside any dialog. A click event with click count 2 on
        // the selected row opens the details dialog.
        StatisticsTable table = full.getTable();
        TestApp.perform(() -> {
            table.setRowSelectionInterval(0, 0);
            table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false, MouseEvent.BUTTON1));
        }, details -> {
            seen[3] = ((JDialog) details).getTitle();
            TestApp.click(details, "Close");
        });
        assertEquals("Page 1 / 2", seen[0]);
        assertEquals("Page 2 / 2 1 Run 0 -1", seen[1]);
        // The help text is polled rather than read once, because its contents may still be
        // loading.
        TestApp.waitFor(() -> help[0].getText().contains("Load this session"));
        assertEquals("Statistics", seen[3]);
    }

    @Test
    void deleteRemovesARowOnlyAfterYes() throws Exception {
        // Sixteen records make two pages. "Deleted" is the newest, so its row is on page 1.
        for (int i = 0; i < 15; i++) {
            record("Kept", null);
        }
        record("Deleted", null);
        PagedHistoryPanel panel = TestApp.onEdt(PagedHistoryPanel::new);
        TestApp.onEdt(() -> {
            panel.reload();
            return null;
        });
        SessionRowPanel newest = row(panel, "Deleted");
        JButton delete = (JButton) iconButton(newest, FileSet.SIMPLE_CROSS);
        // Answering No must leave all sixteen records and both pages.
        TestApp.perform(delete::doClick, window -> TestApp.click(window, "No"));
        assertEquals(16, manager.getStatisticsNo());
        assertEquals("Page 1 / 2", pageLabel(panel));
        // After Yes the panel refreshes: 15 records fit on one page, so the next button hides.
        TestApp.perform(delete::doClick, window -> TestApp.click(window, "Yes"));
        assertEquals(15, manager.getStatisticsNo());
        assertEquals("Kept", panel.getTable().getValueAt(0, 1));
        assertEquals("Page 1 / 1", pageLabel(panel));
        assertFalse(iconButton(panel, FileSet.NAVIGATION_NEXT).isVisible());
    }

    @Test
    void loadThisSessionOpensThePackageOfTheRunInATab() throws Exception {
        // This package exists only in the saved session. Its name and depth 2 identify it when the
        // session is loaded into the current tab.
        JobPackage jp = new JobPackage();
        jp.setId("session-package");
        jp.setName("From session");
        jp.setStartUrl(TestApp.site("/index.html"));
        jp.setDepth(2);
        jp.setSaveDirectory(TestApp.home.getPath());
        record("With session", SessionController.getInstance().saveSession(jp));
        record("Without session", null);
        PagedHistoryPanel panel = TestApp.onEdt(PagedHistoryPanel::new);
        TestApp.onEdt(() -> {
            panel.reload();
            return null;
        });
        SessionRowPanel without = row(panel, "Without session");
        SessionRowPanel with = row(panel, "With session");
        // A row without a session id has only one button, so no load-session button is offered.
        assertEquals(1, TestApp.all(without, AbstractButton.class).size());
        TestApp.onEdt(() -> {
            // Clicked on the event thread; the loaded package then becomes the current view
            // context.
            iconButton(with, FileSet.SESSION_SMALL).doClick();
            return null;
        });
        JobPackage loaded = ComponentManager.getCurrent().getJobPackage();
        assertEquals("From session", loaded.getName());
        assertEquals(2, loaded.getDepth());
    }
}
