/*
 * Maps each icon to its file name, and getPath joins that name to the /icons folder. For example,
 * WARNING gives /icons/warning.png, which IconLoader passes to Class.getResource.
 */
package com.crawler.app.resources;

/**
 * The icon files under /icons.
 */
public enum FileSet {

    APP_ICON("app_icon.png"),
    WARNING("warning.png"),
    SESSION_SMALL("session_small.png"),
    SIMPLE_CROSS("simple_cross.png"),
    SMALL_ERROR("small_error.png"),
    NAVIGATION_PREV("navigation_prev.png"),
    NAVIGATION_NEXT("navigation_next.png"),
    FILES_ALL("files_all.png"),
    FILES_PROGRESS("files_progress.png"),
    FILES_QUEUE("files_queue.png"),
    TOOLBAR_NEW_JP("toolbar_new_jp.png"),
    TOOLBAR_OPEN("toolbar_open.png"),
    TOOLBAR_EDIT("toolbar_edit.png"),
    TOOLBAR_SAVE("toolbar_save.png"),
    TOOLBAR_SAVE_ALL("toolbar_save_all.png"),
    TOOLBAR_CTRL_START("toolbar_ctrl_start.png"),
    TOOLBAR_CTRL_PAUSE("toolbar_ctrl_pause.png"),
    TOOLBAR_CTRL_STOP("toolbar_ctrl_stop.png"),
    TOOLBAR_LAST_STATS("toolbar_last_stats.png"),
    TOOLBAR_CFU("toolbar_cfu.png");

    private final String fileName;

    private FileSet(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The leading slash makes getResource search from the class-path root, not from this class's
     * package.
     */
    public String getPath() {
        return "/icons/" + fileName;
    }
}
