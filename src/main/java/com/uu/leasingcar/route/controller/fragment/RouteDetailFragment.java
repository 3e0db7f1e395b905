/*
 * Shows one route in a static web page and keeps it current. The route is serialised to JSON and
 * pushed to the page once the page has loaded, and again whenever RouteDataManager reports changed
 * data. The fragment listens as a RouteInterface from view creation until destruction. On a change
 * it reloads its route from the local database by id, and it closes the activity when that route
 * no longer exists.
 */
package com.uu.leasingcar.route.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.controller.StaticWebFragment;
import com.uu.leasingcar.common.staticWeb.utils.StaticWebConstant;
import com.uu.leasingcar.route.model.RouteDataManager;
import com.uu.leasingcar.route.model.RouteInterface;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.utils.RouteUtils;

import java.util.Map;

public class RouteDetailFragment extends StaticWebFragment implements RouteInterface {

    public RouteSpecDBModel mBean ;
    /**
     * Guards only the first push from onWebViewLoadFinish; reloadWebForData pushes every time it
     * gets a route.
     */
    private boolean mDataLoaded = false;

    @Override
    public String staticModuleIndex() {
        return StaticWebConstant.index_product_line_detail;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        RouteDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RouteDataManager.getInstance().unregister(this);
    }

    @Override
    protected void onWebViewLoadFinish() {
        if (this.mBean!=null && mDataLoaded == false) {
            String beanJson = JSONUtils.toJson(this.mBean);
            executeLoadDataJs(beanJson);
            mDataLoaded= true;
        }
    }

    public void reloadWebForData (RouteSpecDBModel bean) {
        if (bean!=null) {
            this.mBean = bean;
            String beanJson = JSONUtils.toJson(this.mBean);
            executeLoadDataJs(beanJson);
        }
    }

    @Override
    public void executeLoadDataJs(String jsonString) {
        // The JSON is parsed into a map and re-serialised after RouteUtils.mapToDateLong, so
        // whatever that call changes in the map is what reaches the page.
        Map<String,Object> map = JSONUtils.fromJson(jsonString,Map.class);
        RouteUtils.mapToDateLong(map);
        super.executeLoadDataJs(JSONUtils.toJson(map));
    }

    @Override
    public void onRouteDataChange() {
        // Nothing to refresh without a route, e.g. when the fragment was recreated without mBean.
        if (this.mBean == null) {
            return;
        }
        RouteSpecDBModel myBean =  RouteDataManager.getInstance().findRouteBean(this.mBean.getId());
        if (myBean!=null) {
            reloadWebForData(myBean);
        }else {
            // findRouteBean gives null once the route's row has been deleted locally, so the
            // screen closes.
            this.getActivity().finish();
        }
    }
}
