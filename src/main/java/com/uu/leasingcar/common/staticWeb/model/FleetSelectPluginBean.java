/*
 * Serializable holder of two values: a flag for whether multiple selection is allowed, and a
 * motorcade id kept as a String.
 */
package com.uu.leasingcar.common.staticWeb.model;

import java.io.Serializable;

public class FleetSelectPluginBean implements Serializable {

    /**
     * A fixed ID keeps previously serialized instances loadable while the field layout stays
     * compatible.
     */
    static final long serialVersionUID = 1L;

    private boolean multiple;
    private String motorcadeId;

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public String getMotorcadeId() {
        return motorcadeId;
    }

    public void setMotorcadeId(String motorcadeId) {
        this.motorcadeId = motorcadeId;
    }
}
