/*
 * Shared fixture for the UI tests. start() must come first and runs once: it sets up a temporary
 * home, a plug-in jar, a local HTTP site and a status subscriber, then launches Main and blocks
 * until the newest status event is STOPED. The perform methods queue an action on the event thread
 * while the test thread finds each newly shown dialog with nextDialog and runs its Answer on the
 * event thread; answered makes sure each dialog is handed out once. all, named and click search
 * component trees, onEdt runs a Callable on the event thread and rethrows what it threw, and
 * waitFor polls for up to 30 s.
 */
package com.app.startup;

import com.app.desktop.gui.common.status.StatusBus;
import com.app.desktop.gui.common.status.StatusEvent;
import com.app.desktop.gui.common.status.StatusState;
import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.ActionId;
import com.crawler.app.gui.main.panels.ViewContext;
import com.darcyripper.core.plugin.AbstractPlugin;
import com.darcyripper.core.plugin.Plugin;
import com.darcyripper.core.ui.JobDetailsPanel;
import com.sun.net.httpserver.HttpServer;

import de.phleisch.app.itsucks.job.download.impl.UrlDownloadJob;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test run through Main, in a temporary home with a test plug-in, and
 * serves a small site on localhost; drives actions and their modal dialogs.
 */
public class TestApp {

    /**
     * Every status event published after start() subscribed. It is synchronized because the
     * subscriber adds to it while waitFor reads it from the test thread.
     */
    public static final List<StatusEvent> statusEvents = Collections.synchronizedList(new ArrayList<>());
    /**
     * Temporary directory used as user.home. It is also the guard that makes start() run once, and
     * it is set before every other step, so a start that throws later is not tried again.
     */
    public static File home;
    /**
     * Port the system chose for the local site. It is known only after startSite and is used by
     * site().
     */
    public static int sitePort;
    /**
     * Dialogs already given to an Answer, compared by identity, so a dialog that still shows after
     * being answered is not returned twice. Entries are never removed.
     */
    private static final Set<Window> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Handles one modal window on the event thread. An exception it throws reaches the caller of
     * perform through onEdt.
     */
    public interface Answer {
        void on(Window window) throws Exception;
    }

    public static synchronized void start() throws Exception {
        if (home != null) {
            return;
        }
        home = Files.createTempDirectory("crawler-home").toFile();
        // user.home is redirected before Main.main, so the program finds its plug-in folder under
        // the temporary home.
        System.setProperty("user.home", home.getPath());
        File plugins = new File(home, ".crawler/plugins");
        plugins.mkdirs();
        try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(new File(plugins, "test.jar")))) {
            // The jar holds only a service registration: an entry named after the Plugin
            // interface, containing DetailsPlugin's class name, which is the format ServiceLoader
            // reads. No class files are written, so DetailsPlugin must be loadable from the test
            // class path.
            jar.putNextEntry(new ZipEntry("META-INF/services/" + Plugin.class.getName()));
            jar.write(DetailsPlugin.class.getName().getBytes(StandardCharsets.UTF_8));
        }
        startSite();
        // Subscribing before Main.main catches the start-up events too. The cast expects the bus
        // to deliver StatusEvent objects only.
        StatusBus.getInstance().subscribe(status -> statusEvents.add((StatusEvent) status));
        Main.main(new String[0]);
        // Start-up counts as done once the most recent event has state STOPED; otherwise waitFor
        // fails after 30 s.
        waitFor(() -> !statusEvents.isEmpty()
                && statusEvents.get(statusEvents.size() - 1).getState() == StatusState.STOPED);
    }

    /**
     * /index.html links a.html, sub/b.html, missing.html (404), logo.png and another host;
     * a.html links deep.html;
     * /slow/index.html links six pages that each take 400 ms.
     */
    private static void startSite() throws Exception {
        // Maps a request path to its body. Any path not listed is answered 404 with the body "not
        // found".
        Map<String, String> pages = new HashMap<>();
        pages.put("/index.html", "<a href=\"a.html\">a</a><a href='sub/b.html'>b</a>"
                + "<a href=\"missing.html\">m</a><img src=\"logo.png\">"
                + "<a href=\"http://example.invalid/\">x</a>");
        pages.put("/a.html", "<a href=\"deep.html\">deep</a>");
        pages.put("/sub/b.html", "<p>b</p>");
        pages.put("/deep.html", "<p>deep</p>");
        pages.put("/logo.png", "PNG");
        StringBuilder slow = new StringBuilder();
        // Writes relative links 1.html to 6.html into the slow index, so they resolve under
        // /slow/, and registers each of those pages.
        for (int i = 1; i <= 6; i++) {
            slow.append("<a href=\"").append(i).append(".html\">").append(i).append("</a>");
            pages.put("/slow/" + i + ".html", "<p>" + i + "</p>");
        }
        pages.put("/slow/index.html", slow.toString());
        // Port 0 lets the system pick a free port, which is read back into sitePort after start. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // Four threads let several 400 ms pages be served at the same time instead of one after
        // another.
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String page = pages.get(path);
            // Only the six numbered slow pages are delayed; /slow/index.html answers at once. An
            // interrupt only cuts the delay short, and the page is still sent.
            if (path.startsWith("/slow/") && !path.endsWith("index.html")) {
                try {
                    Thread.sleep(400);
                } catch (InterruptedException ex) {
                }
            }
            byte[] body = (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8);
            // Every path not ending in .html is labelled image/png, even when it is a 404.
            // missing.html gets text/html with status 404.
            exchange.getResponseHeaders().add("Content-Type", path.endsWith(".html") ? "text/html" : "image/png");
            // The body length is known in advance, so it is sent as a fixed Content-Length.
            exchange.sendResponseHeaders(page == null ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        sitePort = server.getAddress().getPort();
    }

    public static String site(String path) {
        return "http://localhost:" + sitePort + path;
    }

    // **************************************************************************

    /**
     * Runs the action on the event thread; each answer handles the next modal window in turn.
     */
    public static void perform(ActionId action, Answer... answers) throws Exception {
        // Calls the action's listener as a button would: the source is the ActionId, the id is 0
        // and the command is its name.
        perform(() -> action.getActionListener().actionPerformed(new ActionEvent(action, 0, action.name())),
                answers);
    }

    /**
     * The action is queued with invokeLater rather than run here. A modal dialog it opens then
     * waits in the event thread while this thread finds and answers it. The latch counts down when
     * action.run returns, and also when it throws.
     */
    public static void perform(Runnable action, Answer... answers) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            try {
                action.run();
            } finally {
                done.countDown();
            }
        });
        // Answers go in order, one per newly shown dialog. If the action opens fewer dialogs than
        // there are answers, nextDialog fails after 30 s.
        for (Answer answer : answers) {
            Window window = nextDialog();
            onEdt(() -> {
                answer.on(window);
                return null;
            });
        }
        // After the last answer, waits up to 30 s more for the action to return.
        if (!done.await(30, TimeUnit.SECONDS)) {
            throw new AssertionError(action + " did not finish");
        }
    }

    /**
     * Polls until a showing JDialog exists that was not handed out before, then marks it answered
     * and returns it. When several qualify, the first in Window.getWindows order wins.
     */
    public static Window nextDialog() throws Exception {
        Window[] found = new Window[1];
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing() && !answered.contains(window)) {
                    found[0] = window;
                    return true;
                }
            }
            return false;
        });
        answered.add(found[0]);
        return found[0];
    }

    /**
     * Fills the job package form and presses OK.
     */
    public static Answer form(String name, String url, int depth) {
        // The fields are looked up by component name ("name", "url", "depth"), so the dialog must
        // give them those names.
        return window -> {
            ((JTextField) named(window, "name")).setText(name);
            ((JTextField) named(window, "url")).setText(url);
            ((javax.swing.JSpinner) named(window, "depth")).setValue(depth);
            // OK is found by its text. Clicking it lets the action that opened the form go on.
            click(window, "OK");
        };
    }

    /**
     * New package from the form, opened in a tab; its context.
     */
    public static ViewContext newPackage(String name, String url, int depth) throws Exception {
        // After perform returns, whatever ComponentManager.getCurrent gives on the event thread is
        // taken as the new package's context.
        perform(ActionId.NEW, form(name, url, depth));
        return onEdt(ComponentManager::getCurrent);
    }

    /**
     * Starts the current package and waits until its run has ended.
     */
    public static void crawl(ViewContext context) throws Exception {
        // context must be the current package, and the wait reads its controller's isRunning for
        // up to 30 s.
        perform(ActionId.JOBS_START);
        waitFor(() -> !context.getController().isRunning());
    }

    /**
     * Clicks the first button, in depth-first order, whose text equals text exactly; if there is
     * none, throws AssertionError.
     */
    public static void click(Container container, String text) {
        for (Component c : all(container, AbstractButton.class)) {
            if (text.equals(((AbstractButton) c).getText())) {
                ((AbstractButton) c).doClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }

    /**
     * Returns the first component, depth-first, whose name equals name. Unnamed components never
     * match, since equals(null) is false.
     */
    public static Component named(Container container, String name) {
        for (Component c : all(container, Component.class)) {
            if (name.equals(c.getName())) {
                return c;
            }
        }
        throw new AssertionError("No component " + name);
    }

    /**
     * Depth-first search of the descendants of container, not counting container itself: each
     * match comes before its own children's matches. Every Swing component is a Container, so the
     * search goes inside all of them.
     */
    public static <T> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(all((Container) c, type));
            }
        }
        return found;
    }

    /**
     * Runs call with invokeAndWait and returns its result, or rethrows an Exception it threw on
     * the calling thread. Errors are not caught here and come out of invokeAndWait as
     * InvocationTargetException. invokeAndWait refuses to run from the event thread itself.
     */
    public static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception ex) {
                failure[0] = ex;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        // Unchecked cast: the caller's T decides the type, so a wrong T only fails where the value
        // is used.
        return (T) result[0];
    }

    /**
     * Polls every 50 ms on the calling thread for up to 30 s. The condition is checked first, so
     * one that already holds returns without sleeping.
     */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out");
            }
            Thread.sleep(50);
        }
    }

    // **************************************************************************

    /**
     * The plug-in of the test jar: a details tab that keeps the job it was given.
     */
    public static class DetailsPlugin extends AbstractPlugin {

        /**
         * The tab last handed out: the one of the newest package's finished view.
         */
        public static volatile DetailsTab last;

        public void applicationStart() {
        }

        /**
         * Makes a new DetailsTab for each DETAILS_PANEL request and stores it in last, so tests
         * see the newest one. Any other component gets null.
         */
        public Object getUiComponent(UiComponent component) {
            return component == UiComponent.DETAILS_PANEL ? last = new DetailsTab() : null;
        }
    }

    public static class DetailsTab extends JobDetailsPanel {

        /**
         * Volatile because update writes it and the test thread reads it.
         */
        public volatile UrlDownloadJob job;

        public String getTitleName() {
            return "Test Plugin";
        }

        /**
         * Only keeps the job; nothing is displayed.
         */
        public void update(UrlDownloadJob job) {
            this.job = job;
        }
    }
}
