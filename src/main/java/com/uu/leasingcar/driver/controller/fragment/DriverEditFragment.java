/*
 * Shows a driver for editing by reusing the detail fragment's loading and refresh logic with its
 * own page key.
 */
package com.uu.leasingcar.driver.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

/**
 * 借用Detail的方式
 */

public class DriverEditFragment extends DriverDetailFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_driver_edit;
    }
}
