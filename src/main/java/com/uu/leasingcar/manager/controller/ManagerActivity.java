/*
 * Hosts the manager list screen. onCreate binds views, places a ManagerListFragment in the
 * container, then sets the title. It adds a right bar item that opens ManagerAddActivity only when
 * the current user holds the add-manager permission.
 */
package com.uu.leasingcar.manager.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.manager.controller.fragment.ManagerListFragment;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

/**
 * 管理员
 */
public class ManagerActivity extends BasicBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContainerFragment(new ManagerListFragment());
        initUI();
    }

    private void initUI() {
        setTitle("管理员管理");
        // The permission is read once during creation, so the add item appears or vanishes only
        // when the screen is created again.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddManagerInfo)) {
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ManagerActivity.this, ManagerAddActivity.class);
                    startActivity(intent);
                }
            });
        }
    }
}
