/*
 * The combo variant of the detail screen. It shows RouteDetailPackFragment, and its edit button
 * opens RouteEditPackActivity instead of RouteEditActivity.
 */
package com.uu.leasingcar.route.controller;

import android.content.Intent;
import android.view.View;

import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.route.controller.fragment.RouteDetailFragment;
import com.uu.leasingcar.route.controller.fragment.RouteDetailPackFragment;

public class RouteDetailPackActivity extends RouteDetailActivity{
    @Override
    protected RouteDetailFragment fetchFragment() {
        return new RouteDetailPackFragment();
    }

    @Override
    protected void setupRightItem(){
        if (PermissionDataManager.getInstance().
                hasPermissionForId(PermissionConstant.sPutRouteInfo)) {
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RouteDetailPackActivity.this, RouteEditPackActivity.class);
                    // RouteEditPackActivity inherits sIntentBean from RouteEditActivity, so the
                    // key matches what RouteEditActivity.initIntent reads.
                    intent.putExtra(RouteEditPackActivity.sIntentBean, bean);
                    startActivity(intent);
                }
            });
        }
    }
}
