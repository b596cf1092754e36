/*
 * Crawls the local site once for the whole class. The tests check the package's four views (all,
 * in progress, queue and finished, taken by index from getViews), the saved files, the filter, the
 * details and plug-in tabs, the copy menu, and pause, stop and restart on the slow pages. The
 * fields are static because @BeforeAll fills them once and the tests read the same finished crawl.
 * The last two tests create packages of their own, which become the current tab.
 */
package com.crawler.app.gui.main.panels;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.gui.common.table.KeyValueTable;
import com.app.client.gui.main.job.table.FilesView;
import com.app.startup.TestApp;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.files.views.FinishedFilesView;
import com.narrowteq.darcy.core.job.statistics.JobPackageStatistics;
import com.narrowteq.darcy.desktop.gui.GuiContext;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CrawlTest {

    static ViewContext context;
    static FilesView all, inProgress, queue;
    static FinishedFilesView finished;

    @BeforeAll
    static void crawlTheSite() throws Exception {
        TestApp.start();
        // Depth 1: index.html is the start, and only the pages it links to are one level down.
        context = TestApp.newPackage("Crawl", TestApp.site("/index.html"), 1);
        all = (FilesView) context.getViews().get(0);
        inProgress = (FilesView) context.getViews().get(1);
        queue = (FilesView) context.getViews().get(2);
        finished = (FinishedFilesView) context.getViews().get(3);
        TestApp.crawl(context);
        // The views may lag behind the end of the run, so the test also waits for the five jobs
        // expected: index.html, a.html, sub/b.html, missing.html and logo.png. The other host and
        // deep.html, which only a.html links to, are expected to get no job.
        TestApp.waitFor(() -> all.getJobData().size() == 5);
    }

    /**
     * Index of the first row whose column 1 text ends with urlEnd; the callers run it inside
     * onEdt. If no row matches, it throws with the suffix.
     */
    private static int row(JTable table, String urlEnd) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i, 1).toString().endsWith(urlEnd)) {
                return i;
            }
        }
        throw new AssertionError(urlEnd);
    }

    @Test
    void theCrawlFillsEachViewWithItsJobsAndSavesTheFiles() throws Exception {
        assertEquals(0, inProgress.getJobData().size());
        assertEquals(0, queue.getJobData().size());
        assertEquals(5, finished.getJobData().size());
        // Column 7 of the finished table holds the reply status, which is 404 for missing.html.
        assertEquals("404", TestApp.onEdt(() -> finished.jobTable.getValueAt(row(finished.jobTable, "missing.html"), 7)).toString());
        for (String name : new String[]{"index.html", "a.html", "sub/b.html", "logo.png"}) {
            // Files are saved as save directory/host/path, so sub/b.html keeps its folder.
            File file = new File(context.getJobPackage().getSaveDirectory(), "localhost/" + name);
            assertTrue(file.isFile(), name);
        }
        // deep.html lies beyond depth 1 and missing.html was a 404, so neither file may exist.
        assertFalse(new File(context.getJobPackage().getSaveDirectory(), "localhost/deep.html").exists());
        assertFalse(new File(context.getJobPackage().getSaveDirectory(), "localhost/missing.html").exists());
        // The counters label sits in the SOUTH of the context's BorderLayout. It must hold
        // "<name>: <count> " for every view, for example a finished count of 5. The trailing space
        // keeps 5 from matching 50.
        String counters = TestApp.onEdt(() -> ((JLabel) ((BorderLayout) context.getLayout()).getLayoutComponent(BorderLayout.SOUTH)).getText());
        for (Object view : context.getViews()) {
            String count = ((FilesView) view).getDisplayName() + ": " + ((FilesView) view).getJobData().size() + " ";
            assertTrue(counters.contains(count), counters + " lacks " + count);
        }
    }

    @Test
    void theFilterNarrowsAViewToMatchingUrlsAndEmptyClearsIt() throws Exception {
        // The first text field in the all view is taken as its filter.
        JTextField field = TestApp.all(all, JTextField.class).get(0);
        TestApp.onEdt(() -> {
            // The filter is read as a regular expression on URLs: sub/.*html matches only
            // sub/b.html, so one row of five stays.
            field.setText("sub/.*html");
            return null;
        });
        assertEquals(1, (int) TestApp.onEdt(all.jobTable::getRowCount));
        List<String> labels = new ArrayList<>();
        for (JLabel label : TestApp.all(all, JLabel.class)) {
            labels.add(label.getText());
        }
        assertTrue(labels.contains("Filtered: sub/.*html"));
        TestApp.onEdt(() -> {
            // An empty filter shows all five rows again.
            field.setText("");
            return null;
        });
        assertEquals(5, (int) TestApp.onEdt(all.jobTable::getRowCount));
    }

    @Test
    void selectingAFinishedJobShowsItsReplyInTheDetailsAndThePluginTab() throws Exception {
        TestApp.onEdt(() -> {
            int row = row(finished.jobTable, "missing.html");
            finished.jobTable.setRowSelectionInterval(row, row);
            return null;
        });
        KeyValueTable headers = TestApp.all(finished, KeyValueTable.class).get(0);
        // First row of the header table: the key is Status and the value contains the 404.
        assertEquals("Status", headers.getValueAt(0, 0));
        assertTrue(headers.getValueAt(0, 1).toString().contains("404"));
        // The plug-in tab has been given the selected job through update.
        UrlDownloadJob job = TestApp.DetailsPlugin.last.job;
        assertNotNull(job);
        assertTrue(job.getUrl().toString().endsWith("missing.html"));
        JTabbedPane tabs = TestApp.all(finished, JTabbedPane.class).get(0);
        // Index 1: the plug-in tab comes second, after the program's own tab.
        assertEquals("Test Plugin", tabs.getTitleAt(1));

        // The properties table is recognised by its first key being URL.
        JTable properties = TestApp.all(finished, JTable.class).stream()
                .filter(t -> "URL".equals(t.getModel().getValueAt(0, 0))).findFirst().get();
        // Selecting both tabs puts the table on screen before the right click, and undoes any
        // other package that an earlier test made current.
        TestApp.onEdt(() -> {
            ((JTabbedPane) context.getParent()).setSelectedComponent(context);
            ((JTabbedPane) finished.getParent()).setSelectedComponent(finished);
            // A synthetic right click (BUTTON3, one click, at 5,5) is sent straight to the table.
            // popupTrigger is false, so the menu has to open on the click event itself.
            properties.dispatchEvent(new MouseEvent(properties, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
            TestApp.click(findPopup(), "Copy");
            return null;
        });
        assertEquals(job.getUrl().toString(),
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    /**
     * Returns the first visible JPopupMenu. Whether the menu sits in a window's layered pane or in
     * a window of its own, Window.getWindows reaches it.
     */
    private static JPopupMenu findPopup() {
        for (java.awt.Window window : java.awt.Window.getWindows()) {
            for (JPopupMenu menu : TestApp.all(window, JPopupMenu.class)) {
                if (menu.isVisible()) {
                    return menu;
                }
            }
        }
        throw new AssertionError("No context menu");
    }

    @Test
    void pauseHoldsTheQueueAndStopEndsTheRunThatStartBeginsAgain() throws Exception {
        // The slow index links six pages that each wait 400 ms, so the run lasts long enough to
        // pause.
        ViewContext slow = TestApp.newPackage("Slow", TestApp.site("/slow/index.html"), 1);
        FilesView slowQueue = (FilesView) slow.getViews().get(2);
        FilesView slowInProgress = (FilesView) slow.getViews().get(1);
        FilesView slowFinished = (FilesView) slow.getViews().get(3);
        TestApp.perform(ActionId.JOBS_START);
        TestApp.waitFor(() -> slowFinished.getJobData().size() >= 1);
        TestApp.perform(ActionId.JOBS_PAUSE);
        // Downloads already under way get a second to end. After that nothing may be in progress,
        // and the finished count must not change for another second.
        Thread.sleep(1000);
        assertTrue(slowInProgress.getJobData().isEmpty());
        int done = slowFinished.getJobData().size();
        Thread.sleep(1000);
        assertEquals(done, slowFinished.getJobData().size());
        assertFalse(slowQueue.getJobData().isEmpty());
        assertTrue(slow.getController().isPaused());

        // Stopping while paused ends the run but keeps the pages not yet fetched in the queue.
        TestApp.perform(ActionId.JOBS_STOP);
        assertFalse(slow.getController().isRunning());
        assertFalse(slowQueue.getJobData().isEmpty());

        TestApp.crawl(slow);
        // 7 means the index plus its six pages, each finished once.
        assertEquals(7, slowFinished.getJobData().size());
        TestApp.waitFor(() -> slowQueue.getJobData().isEmpty());
    }

    @Test
    void stopDuringADownloadThenStartGivesARunOfItsOwnThatEndsAndIsRecorded() throws Exception {
        ViewContext again = TestApp.newPackage("Again", TestApp.site("/slow/index.html"), 1);
        FilesView againAll = (FilesView) again.getViews().get(0);
        FilesView againInProgress = (FilesView) again.getViews().get(1);
        FilesView againFinished = (FilesView) again.getViews().get(3);
        TestApp.perform(ActionId.JOBS_START);
        // Stop comes while at least one page is finished and another is still downloading.
        TestApp.waitFor(() -> !againFinished.getJobData().isEmpty() && !againInProgress.getJobData().isEmpty());
        TestApp.perform(ActionId.JOBS_STOP);
        TestApp.perform(ActionId.JOBS_START);
        TestApp.waitFor(() -> !again.getController().isRunning());

        // Half a second for late view updates before counting.
        Thread.sleep(500);
        Set<String> urls = new HashSet<>();
        // The list is held under its own monitor while iterating, so additions from other threads
        // wait.
        synchronized (againAll.getJobData()) {
            for (Object job : againAll.getJobData()) {
                urls.add(((UrlDownloadJob) job).getUrl().toString());
            }
        }
        assertEquals(7, againAll.getJobData().size());
        // Seven jobs with seven distinct URLs means the page cut off by stop was not added twice.
        assertEquals(7, urls.size());
        // The statistics of the package's last run count all seven files done and none failed.
        JobPackageStatistics s = GuiContext.getStatisticsManager().getLastStatistics(again.getJobPackage().getId());
        assertEquals(7, s.getFilesDone());
        assertEquals(0, s.getFilesFailed());
    }
}
