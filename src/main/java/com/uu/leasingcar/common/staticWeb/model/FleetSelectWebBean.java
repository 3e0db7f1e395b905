/*
 * Holds the id and name of a fleet selection, which FleetSelectPlugin serializes to JSON and sends
 * back to the web page. For a multiple selection each field carries a comma-joined list, for
 * example "4,9" with "North,South".
 */
package com.uu.leasingcar.common.staticWeb.model;

public class FleetSelectWebBean {
    private String motorcade_id;

    private String motorcade_name;

    public FleetSelectWebBean(String motorcade_id, String motorcade_name) {
        this.motorcade_id = motorcade_id;
        this.motorcade_name = motorcade_name;
    }

    public String getMotorcade_id() {
        return motorcade_id;
    }

    public void setMotorcade_id(String motorcade_id) {
        this.motorcade_id = motorcade_id;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }
}
