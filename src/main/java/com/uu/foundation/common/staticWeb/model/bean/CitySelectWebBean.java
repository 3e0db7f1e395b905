/*
 * Pair of a city id and name; Gson would write these snake-case field names as keys.
 */
package com.uu.foundation.common.staticWeb.model.bean;

public class CitySelectWebBean {
    private String city_id;
    private String city_name;

    public CitySelectWebBean(String city_id, String city_name) {
        this.city_id = city_id;
        this.city_name = city_name;
    }
}
