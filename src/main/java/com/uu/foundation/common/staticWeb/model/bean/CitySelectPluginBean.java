/*
 * City id and multiple-choice flag with getters only, so the values are filled reflectively, for
 * example by Gson.
 */
package com.uu.foundation.common.staticWeb.model.bean;

import java.io.Serializable;

public class CitySelectPluginBean implements Serializable {
    private String city_id;
    private boolean multiple;

    public String getCity_id() {
        return city_id;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
