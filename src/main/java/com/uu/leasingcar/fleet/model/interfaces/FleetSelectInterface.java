/*
 * Callback that receives the list of fleet beans picked in a selection.
 */
package com.uu.leasingcar.fleet.model.interfaces;

import com.uu.leasingcar.fleet.model.db.FleetBean;

import java.util.List;

/**
 *   选中的车团数据
 */
public interface FleetSelectInterface {

    void onSelect(List<FleetBean> list);

}
