/*
 * Reuses the vehicle detail loading and change handling, but shows the vehicle editing web module.
 */
package com.uu.leasingcar.vehicle.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class VehicleEditFragment extends VehicleDetailFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_vehicle_edit;
    }

}
