/*
 * A screen that adds a line route, built on StaticWebActivity. fetchFragment supplies the form
 * fragment and routeType supplies the type code, and subclasses override both. Before the data is
 * passed on to the superclass's mapping, mappingData puts that type into it and converts its
 * dates, and postDataToNet hands the result to RouteDataManager's add request.
 */
package com.uu.leasingcar.route.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.route.controller.fragment.RouteAddFragment;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.utils.RouteUtils;

import java.util.Map;

public class RouteAddActivity  extends StaticWebActivity{

    private RouteAddFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called through an overridable method, so a subclass's fragment is the one placed in the
        // container.
        mFragment = fetchFragment();
        setContainerFragment(mFragment);
        setTitle("添加");
    }

    protected RouteAddFragment fetchFragment(){
        return new RouteAddFragment();
    }

    /*** DM Request ***/
    @Override
    protected void postDataToNet(Object bean, DMListener<String> listener) {
        // The send for adding. The listener receives the result from RouteDataManager.
        RouteDataManager.getInstance().addRouteRequest(bean,listener);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> map) {
        // The type goes in first and the dates are converted next. Only then does the superclass
        // see the map.
        map.put("type",routeType());
        RouteUtils.mapToDateString(map);
        return super.mappingData(map);
    }
    // 类型
    protected int routeType(){
        // The default is line. RouteAddPackActivity returns combo instead.
        return RouteUtils.sRoute_spec_line;
    }
}
