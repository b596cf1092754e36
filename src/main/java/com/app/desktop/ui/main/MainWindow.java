/*
 * Creates the single main frame with the given menu bar, the shared toolbar, a tabbed pane holding
 * one ViewContext per open job package, and a status line. Selecting a tab makes that package
 * current in ComponentManager, which updates the actions, and status events from StatusBus are
 * shown on the status line after a switch to the event thread. getInstance and getFrame return
 * null until create() is called, and the window is not made visible here.
 */
package com.app.desktop.ui.main;

import com.app.desktop.core.AppInfo;
import com.app.desktop.gui.common.status.StatusBus;
import com.app.desktop.gui.common.status.StatusEvent;
import com.app.desktop.gui.components.ComponentManager;
import com.crawler.app.gui.main.panels.ViewContext;
import com.crawler.app.gui.main.toolbar.MainToolBar;
import com.crawler.app.resources.FileSet;
import com.crawler.app.resources.IconLoader;
import com.darcyripper.core.ui.StatusChangeListener;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The main window: menu bar, toolbar, a tab for each open job package and the status line.
 */
public class MainWindow extends JFrame {

    /**
     * Set by create(). A second call replaces the frame and subscribes a second status listener.
     */
    private static MainWindow instance;

    private final JTabbedPane packageTabs = new JTabbedPane();
    private final JLabel statusLine = new JLabel(" ");

    public static void create(JMenuBar menuBar) {
        instance = new MainWindow(menuBar);
    }

    public static MainWindow getInstance() {
        return instance;
    }

    /**
     * The same object as getInstance, typed as JFrame for use as a dialog owner.
     */
    public static JFrame getFrame() {
        return instance;
    }

    private MainWindow(JMenuBar menuBar) {
        super(AppInfo.getName() + " " + AppInfo.getVersion());
        setIconImage(IconLoader.getImage(FileSet.APP_ICON));
        setJMenuBar(menuBar);
        add(MainToolBar.getInstance(), BorderLayout.NORTH);
        add(packageTabs, BorderLayout.CENTER);
        statusLine.setBorder(BorderFactory.createEmptyBorder(2, 6, 2, 6));
        add(statusLine, BorderLayout.SOUTH);
        packageTabs.addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                // The selected tab is cast to ViewContext, so only ViewContexts may be added as
                // tabs. With no tab left it is null, which disables Edit and the job actions.
                ComponentManager.setCurrent((ViewContext) packageTabs.getSelectedComponent());
            }
        });
        StatusBus.getInstance().subscribe(new StatusChangeListener() {
            @Override
            public void fireStatusChanged(final Object status) {
                // publish runs on the caller's thread, so the label update is queued onto the
                // event thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // publish takes only StatusEvents, so this cast holds.
                        statusLine.setText(((StatusEvent) status).getMessage());
                    }
                });
            }
        });
        // Closing the window exits the JVM.
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        setSize(1000, 700);
        setLocationRelativeTo(null);
    }

    public void addJobPackage(ViewContext context) {
        packageTabs.addTab(context.getJobPackage().getName(), context);
        // Selecting the new tab fires the change listener, so the new package becomes current.
        packageTabs.setSelectedComponent(context);
    }
}
