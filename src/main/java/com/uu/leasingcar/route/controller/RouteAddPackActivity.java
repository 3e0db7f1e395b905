/*
 * The combo variant of the add screen. It changes only the form fragment and the type code;
 * posting and mapping come from RouteAddActivity.
 */
package com.uu.leasingcar.route.controller;

import com.uu.leasingcar.route.controller.fragment.RouteAddFragment;
import com.uu.leasingcar.route.controller.fragment.RouteAddPackFragment;
import com.uu.leasingcar.route.utils.RouteUtils;

public class RouteAddPackActivity extends RouteAddActivity {
    @Override
    protected RouteAddFragment fetchFragment() {
        return new RouteAddPackFragment();
    }

    @Override
    protected int routeType() {
        return RouteUtils.sRoute_spec_combo;
    }
}
