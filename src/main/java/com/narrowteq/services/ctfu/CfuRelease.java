/*
 * JAXB-bound value holding a release's name, version and download URL, mapped straight from its
 * fields. The empty constructor serves unmarshalling and the other builds it directly, and the
 * getters only read it.
 */
package com.narrowteq.services.ctfu;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A version of a component, with where to download it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CfuRelease {

    private String name;
    private String version;
    private String downloadUrl;

    public CfuRelease() {
    }

    public CfuRelease(String name, String version, String downloadUrl) {
        this.name = name;
        this.version = version;
        this.downloadUrl = downloadUrl;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
