/*
 * A detail screen for a single route spec. The model arrives as a Serializable extra and is passed
 * to the fragment from fetchFragment. An edit button, shown only with the edit permission, passes
 * the same model on to the edit screen. Subclasses swap the fragment and the edit target.
 */
package com.uu.leasingcar.route.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.route.controller.fragment.RouteDetailFragment;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

public class RouteDetailActivity extends StaticWebActivity{
    /**
     * A shared extra key: RouteActivity and RouteDetailPackActivity both use this value.
     */
    public static String sIntentBean = "detailBean";

    RouteDetailFragment mFragment;

    RouteSpecDBModel bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the fragment is built, since mBean is copied from bean on the next
        // lines.
        initIntent();
        mFragment = fetchFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("产品详情");

        // Runs after the fragment and title are set. A subclass override changes which edit screen
        // the button opens.
        setupRightItem();
    }

    protected RouteDetailFragment fetchFragment(){
        return new RouteDetailFragment();
    }

    private void initIntent() {
        bean = (RouteSpecDBModel) getIntent().getSerializableExtra(sIntentBean);
    }

    protected void setupRightItem(){
        if (PermissionDataManager.getInstance().
                hasPermissionForId(PermissionConstant.sPutRouteInfo)) {
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RouteDetailActivity.this, RouteEditActivity.class);
                    // Passes the model under RouteEditActivity's key, which differs from this
                    // screen's key.
                    intent.putExtra(RouteEditActivity.sIntentBean, bean);
                    startActivity(intent);
                }
            });
        }
    }

}
