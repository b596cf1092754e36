/*
 * Root XML element of an update-check reply. It carries a fault message, a list of components
 * written as repeated component elements, or both. needsAnyUpdate scans that list.
 */
package com.narrowteq.services.ctfu;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The update service's answer: the checked components, or a fault message.
 */
@XmlRootElement(name = "cfuResponse")
@XmlAccessorType(XmlAccessType.FIELD)
public class CfuResponse {

    private String faultMessage;

    /**
     * Initialized to an empty list, so a freshly constructed response has no null list.
     */
    @XmlElement(name = "component")
    private List<CfuComponent> components = new ArrayList<CfuComponent>();

    public String getFaultMessage() {
        return faultMessage;
    }

    public void setFaultMessage(String faultMessage) {
        this.faultMessage = faultMessage;
    }

    public List<CfuComponent> getComponents() {
        return components;
    }

    /**
     * Returns false for an empty list and true at the first flagged component. The fault message
     * is not consulted.
     */
    public boolean needsAnyUpdate() {
        for (CfuComponent component : components) {
            if (component.isNeedsUpdate()) {
                return true;
            }
        }
        return false;
    }
}
