/*
 * Callback that receives the list of cities the user has selected.
 */
package com.uu.leasingcar.common.city.model.interfaces;

import com.uu.leasingcar.common.city.model.db.CityBean;

import java.util.List;

public interface CitySelectInterface {
    void onCitySelect(List<CityBean> area);
}
