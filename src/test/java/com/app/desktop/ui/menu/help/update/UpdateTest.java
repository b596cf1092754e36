/*
 * Tests the update check dialog, the installer download, the hand-off to the updater at exit, and
 * the About dialog. A 300,000-byte random installer file is written once for the class. Each test
 * starts a stub update server that serves that file and answers checks with a given version.
 * useService points the update.url setting at the server by rewriting the user settings file and
 * reloading it. checkedCard polls a new check dialog's status panel until the visible card no
 * longer reads as checking.
 */
package com.app.desktop.ui.menu.help.update;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.app.desktop.core.AppDirectories;
import com.app.desktop.core.AppSettings;
import com.app.desktop.ui.components.TextProgressBar;
import com.app.shutdown.ShutdownHooks;
import com.app.startup.TestApp;
import com.crawler.app.gui.main.ActionId;
import com.narrowteq.services.ctfu.stub.UpdateServer;
import com.narrowteq.updater.Updater;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UpdateTest {

    static File installer;

    @BeforeAll
    static void start() throws Exception {
        TestApp.start();
        installer = new File(TestApp.home, "setup-1.1.0.bin");
        byte[] content = new byte[300000];
        // A fixed seed gives the same bytes on every run, so the downloaded copy can be compared
        // byte for byte.
        new java.util.Random(1).nextBytes(content);
        Files.write(installer.toPath(), content);
    }

    private static void useService(String url) throws Exception {
        // Replaces the whole settings file with just this key, then reloads the settings.
        Files.write(new File(AppDirectories.getUserDirectory(), AppSettings.FILE_NAME).toPath(),
                List.of("update.url=" + url));
        AppSettings.load();
    }

    /**
     * The card the status panel shows once the answer has come.
     */
    private static String checkedCard() throws Exception {
        // Each call builds a new dialog and waits for its result, then disposes the dialog.
        CheckUpdatesDialog dialog = TestApp.onEdt(CheckUpdatesDialog::new);
        String[] card = new String[1];
        TestApp.waitFor(() -> {
            for (Component c : dialog.statusPanel.getComponents()) {
                if (c.isVisible()) {
                    // Panels are described by their joined label texts and other components by
                    // class name. If several components are visible, the last one wins.
                    card[0] = c instanceof JPanel ? names(c) : c.getClass().getSimpleName();
                }
            }
            // Finishes once a card has been seen and that card is not the checking card.
            return card[0] != null && !card[0].contains("Checking");
        });
        TestApp.onEdt(() -> {
            dialog.dispose();
            return null;
        });
        return card[0];
    }

    /**
     * Joins the panel's label texts, each followed by a space.
     */
    private static String names(Component panel) {
        StringBuilder text = new StringBuilder();
        for (JLabel label : TestApp.all((JPanel) panel, JLabel.class)) {
            text.append(label.getText()).append(' ');
        }
        return text.toString();
    }

    @Test
    void checkShowsTheNewerVersionNoUpdatesOrTheErrorCard() throws Exception {
        // The port the server actually uses is read back with getPort to build the service URL.
        UpdateServer newer = new UpdateServer(0, "1.1.0", installer);
        useService("http://localhost:" + newer.getPort() + "/check");
        assertTrue(checkedCard().contains("Available Version:</b> 1.1.0"));
        // With the server stopped, the check fails and the error card asks the user to check the
        // connection.
        newer.stop();
        assertTrue(checkedCard().contains("check your internet connection"));

        // A server offering 1.0.0, the version the About dialog reports, yields the no-updates
        // card.
        UpdateServer same = new UpdateServer(0, "1.0.0", installer);
        useService("http://localhost:" + same.getPort() + "/check");
        assertTrue(checkedCard().contains("no available updates"));
        same.stop();
    }

    @Test
    void installDownloadsTheInstallerAndTheUpdaterGetsItAtExit() throws Exception {
        UpdateServer server = new UpdateServer(0, "1.1.0", installer);
        List<Integer> progress = new ArrayList<>();
        // The listener records each progress value. The last value must be 100, and more than ten
        // entries show progress was reported in steps.
        UpdateDownloader downloader = new UpdateDownloader(status -> progress.add((Integer) status),
                "http://localhost:" + server.getPort() + "/download/" + installer.getName());
        downloader.download();
        // A file missing on the server makes the install dialog's bar report a failure naming
        // FileNotFoundException.
        InstallUpdateDialog failed = TestApp.onEdt(() -> new InstallUpdateDialog(null, false,
                "http://localhost:" + server.getPort() + "/download/missing.bin"));
        TextProgressBar bar = TestApp.all(failed, TextProgressBar.class).get(0);
        TestApp.waitFor(() -> bar.getString().startsWith("Update failed: java.io.FileNotFoundException"));
        failed.dispose();
        server.stop();
        File downloaded = downloader.getDownloadedFile();
        // The download lands in the files folder of the user directory, under the file name from
        // the URL.
        assertEquals(new File(AppDirectories.getUserDirectory(), "files/" + installer.getName()), downloaded);
        assertArrayEquals(Files.readAllBytes(installer.toPath()), Files.readAllBytes(downloaded.toPath()));
        assertEquals(100, progress.get(progress.size() - 1));
        assertTrue(progress.size() > 10);

        // Builds bin/updater.jar in the working directory, holding only the Updater class and
        // naming it as the main class.
        File bin = new File("bin");
        bin.mkdirs();
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Updater.class.getName());
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(bin, "updater.jar")), manifest)) {
            String name = Updater.class.getName().replace('.', '/') + ".class";
            jar.putNextEntry(new ZipEntry(name));
            jar.write(Updater.class.getClassLoader().getResourceAsStream(name).readAllBytes());
        }
        // The updater log is deleted first, so a non-empty file proves this run wrote it.
        File record = new File("updater.log").getAbsoluteFile();
        record.delete();

        // Permits everything except exit, turning the exit during installer launch into a
        // SecurityException the test can assert. The manager is removed in finally.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            assertThrows(SecurityException.class, downloader::launchInstaller);
        } finally {
            System.setSecurityManager(null);
        }
        // The hook is removed from the runtime and run directly, so its exit-time work happens now
        // and not again when the JVM ends.
        Runtime.getRuntime().removeShutdownHook(ShutdownHooks.getInstance());
        ShutdownHooks.getInstance().run();
        TestApp.waitFor(() -> record.length() > 0);
        // The log must list the installer path and the folder the updater ran in, which is the
        // directory holding updater.log.
        assertEquals(List.of("installer=" + downloaded.getAbsolutePath(), "folder=" + record.getParent()),
                Files.readAllLines(record.toPath()));
    }

    @Test
    void aboutShowsTheProgramsNameVersionAndLinks() throws Exception {
        List<String> texts = new ArrayList<>();
        TestApp.perform(ActionId.ABOUT, window -> {
            texts.add(((JDialog) window).getTitle());
            for (JLabel label : TestApp.all(window, JLabel.class)) {
                texts.add(label.getText());
            }
            TestApp.click(window, "Okay");
        });
        // The title carries the program name and version.
        assertEquals("About Crawler version 1.0.0", texts.get(0));
        assertTrue(texts.contains("https://www.example.com/crawler"));
        assertTrue(texts.contains("support@example.com"));
    }
}
