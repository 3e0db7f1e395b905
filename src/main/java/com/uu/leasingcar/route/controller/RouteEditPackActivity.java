/*
 * The combo variant of the edit screen. It shows RouteEditPackFragment, which gets the same model,
 * and uses its own delete confirmation text.
 */
package com.uu.leasingcar.route.controller;

import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.route.controller.fragment.RouteDetailFragment;
import com.uu.leasingcar.route.controller.fragment.RouteEditPackFragment;

public class RouteEditPackActivity extends RouteEditActivity {

    @Override
    protected StaticWebFragment fetchWebFragment() {
        // Sets mBean on the fragment just as the parent does. That works because onCreate has
        // already read the extra.
        RouteDetailFragment fragment = new RouteEditPackFragment();
        fragment.mBean = mBean;
        return fragment;
    }

    @Override
    protected String delHintString(){
        return "确认删除该套餐吗？";
    }
}
