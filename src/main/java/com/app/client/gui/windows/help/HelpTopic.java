/*
 * Maps each help topic to its page; getPage adds "/help/" in front, so UTILITIES_JP_HISTORY gives
 * /help/jp_history.html.
 */
package com.app.client.gui.windows.help;

/**
 * The help pages, under /help.
 */
public enum HelpTopic {

    UTILITIES_JP_HISTORY("jp_history.html");

    private final String page;

    private HelpTopic(String page) {
        this.page = page;
    }

    public String getPage() {
        return "/help/" + page;
    }
}
