/*
 * Detail fragment that loads the edit module instead, reusing the data push and refresh.
 */
package com.uu.leasingcar.fleet.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class FleetEditFragment extends FleetDetailFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_fleet_edit;
    }
}
