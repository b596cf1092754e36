package com.app.desktop.ui.components.widgets;

import com.alee.extended.label.WebLinkLabel;

/**
 * Labels that open a web page or a new mail when clicked.
 */
public class LinkLabels {

    public static WebLinkLabel createWebLink(String url) {
        WebLinkLabel label = new WebLinkLabel();
        label.setLink(url);
        return label;
    }

    public static WebLinkLabel createMailLink(String address) {
        WebLinkLabel label = new WebLinkLabel();
        label.setEmailLink(address);
        return label;
    }
}
