/*
 * Web-page fragment for adding a fleet; it loads the same static module as the edit fragment.
 */
package com.uu.leasingcar.fleet.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class FleetAddFragment extends StaticWebFragment {
    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_fleet_edit;
    }
}
