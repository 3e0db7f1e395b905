/*
 * RouteEditFragment with the index_product_line_package module, so the route data is pushed into
 * that page.
 */
package com.uu.leasingcar.route.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class RouteEditPackFragment extends RouteEditFragment{

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_package;
    }
}
