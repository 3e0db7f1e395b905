/*
 * Shows one fleet read-only. The FleetBean arrives as a serializable intent extra and is put on
 * the fragment's mBean before the fragment is added, so the page can push it once loaded. When the
 * user holds the edit permission, a right bar item forwards the same bean to FleetEditActivity.
 */
package com.uu.leasingcar.fleet.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.fleet.controller.fragment.FleetDetailFragment;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class FleetDetailActivity extends BasicBarActivity {


    public static String sIntentBean = "detailBean";

    FleetDetailFragment mFragment;
    FleetBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the fragment is built, because the bean it reads is handed to the fragment
        // next.
        initIntent();
        mFragment = new FleetDetailFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("车队管理");
        this.setupRightItem();
    }

    private void initIntent(){
        bean = (FleetBean)this.getIntent().getSerializableExtra(sIntentBean);
    }

    private void setupRightItem(){
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutFleetInfo)){
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FleetDetailActivity.this,FleetEditActivity.class);
                    // The bean passed on is the one this screen was opened with, under the edit
                    // screen's own key.
                    intent.putExtra(FleetEditActivity.sIntentBean,bean);
                    startActivity(intent);
                }
            });
        }
    }
}
