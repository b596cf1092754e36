package com.crawler.app.job;

import java.io.File;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * A site to download: its start URL, how deep to follow its links, and where its files go. Saved
 * and opened as XML.
 */
@XmlRootElement(name = "jobPackage")
@XmlAccessorType(XmlAccessType.FIELD)
public class JobPackage {

    private String id;
    private String name;
    private String startUrl;
    private int depth;
    private String saveDirectory;

    /**
     * The file the package was opened from or saved to; null until then.
     */
    @XmlTransient
    private File file;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartUrl() {
        return startUrl;
    }

    public void setStartUrl(String startUrl) {
        this.startUrl = startUrl;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public File getSaveDirectory() {
        return new File(saveDirectory);
    }

    public void setSaveDirectory(String saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
