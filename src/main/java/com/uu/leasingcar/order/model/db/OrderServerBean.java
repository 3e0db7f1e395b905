/*
 * Groups the fleet, driver and vehicle that serve one dispatched car, each as an id plus its
 * display text, with no logic beyond getters and setters.
 */
package com.uu.leasingcar.order.model.db;

import java.io.Serializable;

/**
 * One dispatched car of an order (fleet, driver and vehicle); stored as JSON inside OrderDBModel.
 */
public class OrderServerBean implements Serializable {

    /**
     * Fixed at 1; Java serialization compares it when reading, so change it only when older
     * serialized forms should be rejected.
     */
    static final long serialVersionUID = 1L;

    /**
     * Ids and names are set separately, so nothing here keeps a fleet id matched to its name.
     */
    private Long motorcade_id;
    private String motorcade_name;
    private Long driver_id;
    private String driver_name;
    private String driver_mobile;
    private Long bus_id;
    /**
     * Stored as given, with no format check.
     */
    private String car_num;

    public Long getMotorcade_id() {
        return motorcade_id;
    }

    public void setMotorcade_id(Long motorcade_id) {
        this.motorcade_id = motorcade_id;
    }

    public String getMotorcade_name() {
        return motorcade_name;
    }

    public void setMotorcade_name(String motorcade_name) {
        this.motorcade_name = motorcade_name;
    }

    public Long getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(Long driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public Long getBus_id() {
        return bus_id;
    }

    public void setBus_id(Long bus_id) {
        this.bus_id = bus_id;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }
}
