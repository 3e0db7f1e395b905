/*
 * Supplies the static web page key for adding a driver; the inherited web fragment loads and shows
 * that page.
 */
package com.uu.leasingcar.driver.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class DriverAddFragment extends StaticWebFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_driver_edit;
    }
}
