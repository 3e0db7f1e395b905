/*
 * RouteDetailFragment's data push and refresh on change, shown through the index_product_line_edit
 * module.
 */
package com.uu.leasingcar.route.controller.fragment;

import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;

public class RouteEditFragment extends RouteDetailFragment {

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_edit;
    }
}
