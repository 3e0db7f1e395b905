/*
 * Pair of a car category id and name; Gson would write these snake-case field names as its JSON
 * keys.
 */
package com.uu.foundation.common.staticWeb.model.bean;

public class CarSelectWebBean {
    private Long bus_category_id;
    private String bus_category_name;

    public CarSelectWebBean(Long bus_category_id, String bus_category_name) {
        this.bus_category_id = bus_category_id;
        this.bus_category_name = bus_category_name;
    }
}
