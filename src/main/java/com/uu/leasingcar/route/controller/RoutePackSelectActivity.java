/*
 * The combo variant of the selection screen. It lists combo specs, uses its own title, and its add
 * button opens RouteAddPackActivity instead of RouteAddActivity.
 */
package com.uu.leasingcar.route.controller;

import android.content.Intent;
import android.view.View;

import com.uu.leasingcar.R;
import com.uu.leasingcar.route.utils.RouteUtils;

public class RoutePackSelectActivity extends RouteSelectActivity{

    @Override
    protected int fetchRouteType() {
        // RouteSelectActivity.onCreate reads this to set the list fragment's type.
        return RouteUtils.sRoute_spec_combo;
    }

    @Override
    protected void setupBar(){
        setTitle("选择套餐");
        addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RoutePackSelectActivity.this, RouteAddPackActivity.class);
                // Opens the add screen without waiting for a result. This screen is not closed.
                RoutePackSelectActivity.this.startActivity(intent);
            }
        });
    }
}
