/*
 * A screen for choosing a route spec. It shows a RouteListFragment filtered by fetchRouteType. A
 * tap on an item hands it to the static sDidSelectListener and closes the screen. setupBar sets
 * the title and an add button, and a subclass can override it together with the type.
 */
package com.uu.leasingcar.route.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.R;
import com.uu.leasingcar.route.controller.fragment.RouteListFragment;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;
import com.uu.leasingcar.route.utils.RouteUtils;

public class RouteSelectActivity extends BasicBarActivity {

    /**
     * Static, so every instance shares it. The caller sets it before starting this screen, and
     * nothing here clears it afterwards.
     */
    public static DMListener<RouteSpecDBModel> sDidSelectListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteListFragment fragment = new RouteListFragment();
        // Goes through an overridable method, so the pack subclass lists combo specs instead.
        fragment.mType = fetchRouteType();
        fragment.mDidSelectListener = new DMListener<RouteSpecDBModel>() {
            @Override
            public void onFinish(RouteSpecDBModel data) {
                // If no listener is set, the choice is dropped, but the screen still closes.
                if(null != sDidSelectListener){
                    sDidSelectListener.onFinish(data);
                }
                RouteSelectActivity.this.finish();
            }
        };

        setContainerFragment(fragment);
        // title && nav
        setupBar();
    }

    /**
     * Called after the fragment is attached. The default title and add screen are for line routes.
     */
    protected void setupBar(){
        setTitle("选择路线");
        addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RouteSelectActivity.this, RouteAddActivity.class);
                RouteSelectActivity.this.startActivity(intent);
            }
        });
    }
    // fetch add/show type
    protected int fetchRouteType(){
        return RouteUtils.sRoute_spec_line;
    }



}
