/*
 * Static web screen for the index_product_line_edit module with no route data pushed;
 * StaticWebFragment does all the loading.
 */
package com.uu.leasingcar.route.controller.fragment;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class RouteAddFragment extends StaticWebFragment {

    public RouteAddFragment(){}

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_edit;
    }
}
