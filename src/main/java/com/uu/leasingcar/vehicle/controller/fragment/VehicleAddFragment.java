/*
 * Shows the static web module used for vehicle editing and adds no behaviour beyond choosing that
 * module.
 */
package com.uu.leasingcar.vehicle.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class VehicleAddFragment extends StaticWebFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_vehicle_edit;
    }

}
