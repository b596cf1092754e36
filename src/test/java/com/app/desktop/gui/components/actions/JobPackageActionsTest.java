/*
 * Swing tests for the job package actions New, Edit, Save, Save All and Open, all run against one
 * test application started once for the class. Open tabs pile up across tests, so each test counts
 * contexts before acting and compares against that count. File choosers are answered by
 * chooseFile, which selects and approves a file in the dialog that opens.
 */
package com.app.desktop.gui.components.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.client.gui.main.job.table.FilesView;
import com.app.desktop.gui.components.ComponentManager;
import com.app.startup.TestApp;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.gui.main.toolbar.MainToolBar;
import com.crawler.app.job.JobPackage;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobPackageActionsTest {

    @BeforeAll
    static void start() throws Exception {
        TestApp.start();
    }

    /**
     * Builds an answer that fills the first file chooser in the window and approves it, as a user
     * picking that file would.
     */
    private static TestApp.Answer chooseFile(File file) {
        return window -> {
            JFileChooser chooser = TestApp.all(window, JFileChooser.class).get(0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    @Test
    void newRefusesAMalformedUrlAndOpensAValidPackageWithItsFourViews() throws Exception {
        // Counted first because earlier tests leave their tabs open.
        int open = ComponentManager.getContexts().size();
        List<String> messages = new ArrayList<>();
        // A malformed URL produces a message box instead of a new tab. The answer records the
        // message text and dismisses the box.
        TestApp.perform(ActionId.NEW, TestApp.form("Bad", "not a url", 1), window -> {
            messages.add((String) TestApp.all(window, JOptionPane.class).get(0).getMessage());
            TestApp.click(window, "OK");
        });
        assertEquals(open, ComponentManager.getContexts().size());
        assertTrue(messages.get(0).contains("valid start URL"));

        ViewContext context = TestApp.newPackage("Site", "http://localhost/", 3);
        assertEquals(open + 1, ComponentManager.getContexts().size());
        assertEquals("Site", context.getJobPackage().getName());
        assertEquals(3, context.getJobPackage().getDepth());
        List<String> titles = new ArrayList<>();
        for (Object view : context.getViews()) {
            titles.add(((FilesView) view).getDisplayName());
        }
        // A new package shows its four views in this fixed order.
        assertEquals(List.of("All", "In Progress", "Queue", "Finished"), titles);
    }

    @Test
    void editChangesTheCurrentPackageAndItsTab() throws Exception {
        ViewContext context = TestApp.newPackage("Before", "http://localhost/", 1);
        // Any button labelled Edit must be enabled once a package is open; buttons with other text
        // pass.
        for (AbstractButton button : TestApp.all(MainToolBar.getInstance(), AbstractButton.class)) {
            assertTrue(!"Edit".equals(button.getText()) || button.isEnabled());
        }
        TestApp.perform(ActionId.EDIT, TestApp.form("After", "http://localhost/after/", 2));
        JobPackage jp = context.getJobPackage();
        assertEquals("After", jp.getName());
        assertEquals("http://localhost/after/", jp.getStartUrl());
        assertEquals(2, jp.getDepth());
        // The view context sits directly in the tabbed pane, so its tab title is found by
        // component index.
        JTabbedPane tabs = (JTabbedPane) context.getParent();
        assertEquals("After", tabs.getTitleAt(tabs.indexOfComponent(context)));
    }

    @Test
    void saveAndSaveAllWriteThePackagesThatOpenBringsBack() throws Exception {
        File directory = new File(TestApp.home, "saved");
        directory.mkdirs();
        ViewContext first = TestApp.newPackage("First", "http://localhost/one/", 1);
        // The name is given as "first" without an extension, and Save appends .cjp, giving
        // first.cjp.
        TestApp.perform(ActionId.SAVE, chooseFile(new File(directory, "first")));
        assertEquals(new File(directory, "first.cjp"), first.getJobPackage().getFile());
        ViewContext second = TestApp.newPackage("Second", "http://localhost/two/", 2);
        // Every still-unsaved package gets a file, so Save All has a target for each open package
        // and no chooser needs answering.
        for (Object open : ComponentManager.getContexts()) {
            JobPackage jp = ((ViewContext) open).getJobPackage();
            if (jp.getFile() == null) {
                jp.setFile(new File(directory, jp.getId() + ".cjp"));
            }
        }
        // Renaming after the first save checks that Save All also rewrites files that were already
        // saved.
        first.getJobPackage().setName("First renamed");
        TestApp.perform(ActionId.SAVE_ALL);

        for (ViewContext saved : new ViewContext[]{first, second}) {
            File file = saved.getJobPackage().getFile();
            // Each saved file reopens as a new tab with the same name, URL, depth and file, but a
            // new id.
            TestApp.perform(ActionId.OPEN, chooseFile(file));
            JobPackage opened = ComponentManager.getCurrent().getJobPackage();
            assertEquals(saved.getJobPackage().getName(), opened.getName());
            assertEquals(saved.getJobPackage().getStartUrl(), opened.getStartUrl());
            assertEquals(saved.getJobPackage().getDepth(), opened.getDepth());
            assertEquals(file, opened.getFile());
            assertNotEquals(saved.getJobPackage().getId(), opened.getId());
        }
        // The package opened last is the current one, which is the last context.
        assertSame(ComponentManager.getCurrent(), ComponentManager.getContexts().get(ComponentManager.getContexts().size() - 1));

        // A truncated XML document makes Open show "Cannot read <path>." and add no tab.
        File broken = new File(directory, "broken.cjp");
        Files.write(broken.toPath(), List.of("<jobPackage><name>"));
        int open = ComponentManager.getContexts().size();
        List<String> messages = new ArrayList<>();
        TestApp.perform(ActionId.OPEN, chooseFile(broken), window -> {
            messages.add((String) TestApp.all(window, JOptionPane.class).get(0).getMessage());
            TestApp.click(window, "OK");
        });
        assertEquals(List.of("Cannot read " + broken + "."), messages);
        assertEquals(open, ComponentManager.getContexts().size());
    }
}
