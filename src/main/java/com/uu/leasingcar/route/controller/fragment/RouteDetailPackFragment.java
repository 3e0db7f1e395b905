/*
 * Route detail behaviour of RouteDetailFragment, shown through the
 * index_product_line_package_detail module.
 */
package com.uu.leasingcar.route.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class RouteDetailPackFragment extends RouteDetailFragment{

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_package_detail;
    }
}
