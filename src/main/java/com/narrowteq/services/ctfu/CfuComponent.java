/*
 * JAXB holder that pairs a component's installed and available releases with an update flag, bound
 * field by field. The empty constructor serves unmarshalling, and the three-argument one builds
 * the object directly.
 */
package com.narrowteq.services.ctfu;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A component's installed and newest available versions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CfuComponent {

    /**
     * Stored as given, not computed from the two versions here.
     */
    private boolean needsUpdate;
    private CfuRelease installed;
    private CfuRelease available;

    public CfuComponent() {
    }

    public CfuComponent(CfuRelease installed, CfuRelease available, boolean needsUpdate) {
        this.installed = installed;
        this.available = available;
        this.needsUpdate = needsUpdate;
    }

    public boolean isNeedsUpdate() {
        return needsUpdate;
    }

    public CfuRelease getInstalled() {
        return installed;
    }

    public CfuRelease getAvailable() {
        return available;
    }
}
