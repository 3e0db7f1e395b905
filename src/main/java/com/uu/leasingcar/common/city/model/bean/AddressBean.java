/*
 * Holds a city id, coordinates and address text, read from a JSON string by JSONUtils.fromJson.
 */
package com.uu.leasingcar.common.city.model.bean;

import com.uu.foundation.common.utils.JSONUtils;

public class AddressBean {

    public Long city_id;
    public Double lat, lng;
    public String address;


    public static AddressBean initBean(String jsonString) {
        return JSONUtils.fromJson(jsonString, AddressBean.class);
    }
}
