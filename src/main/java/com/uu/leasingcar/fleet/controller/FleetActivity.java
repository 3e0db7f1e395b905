/*
 * Hosts the fleet list screen. onCreate puts a FleetListFragment in the container and sets the
 * title. Only when the user holds the add-fleet permission does it add a right bar item that opens
 * FleetAddActivity.
 */
package com.uu.leasingcar.fleet.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.fleet.controller.fragment.FleetListFragment;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class FleetActivity extends BasicBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContainerFragment(new FleetListFragment());
        initUI();
    }
    private void initUI(){
        setTitle("车队管理");
        // Permission is read once, at creation, so a change in permission shows only when the
        // screen is rebuilt.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddFleetInfo)){
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(FleetActivity.this, FleetAddActivity.class);
                    startActivity(intent);
                }
            });
        }

    }


}
