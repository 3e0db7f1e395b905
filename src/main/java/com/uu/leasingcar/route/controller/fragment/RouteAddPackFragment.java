/*
 * RouteAddFragment showing the index_product_line_package module, still without any route data
 * pushed.
 */
package com.uu.leasingcar.route.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class RouteAddPackFragment extends RouteAddFragment{

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_package;
    }
}
