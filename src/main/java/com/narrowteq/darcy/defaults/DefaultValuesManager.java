package com.narrowteq.darcy.defaults;

import com.app.desktop.core.AppSettings;
import com.crawler.app.job.JobPackage;
import com.google.inject.Singleton;

import java.io.File;
import java.util.UUID;

/**
 * The values a new job package starts with, from the settings (default.name, default.url,
 * default.depth).
 */
@Singleton
public class DefaultValuesManager {

    private String name;
    private String url;
    private int depth;

    public void init() {
        name = AppSettings.get("default.name", "New Job Package");
        url = AppSettings.get("default.url", "http://");
        depth = Integer.parseInt(AppSettings.get("default.depth", "1"));
    }

    /**
     * A package with the defaults, saving its files in its own folder of the work directory.
     */
    public JobPackage createJobPackage() {
        JobPackage jp = new JobPackage();
        jp.setId(UUID.randomUUID().toString());
        jp.setName(name);
        jp.setStartUrl(url);
        jp.setDepth(depth);
        File downloads = new File(AppSettings.getGlobalWorkDirectory(), "downloads");
        jp.setSaveDirectory(new File(downloads, jp.getId()).getPath());
        return jp;
    }
}
