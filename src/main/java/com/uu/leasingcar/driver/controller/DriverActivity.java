/*
 * Driver management screen: the driver list fragment fills the container. When the user has the
 * add-driver permission, a bar button opens DriverAddActivity.
 */
package com.uu.leasingcar.driver.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.R;
import com.uu.leasingcar.driver.controller.fragment.DriverListFragment;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class DriverActivity extends BasicBarActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setContainerFragment(new DriverListFragment());
        initUI();
    }

    private void initUI() {
        setTitle("司机管理");
        // Permission is checked once, at creation, so a permission change while this screen stays
        // open neither adds nor removes the button.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddDriverInfo)){
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No extras are passed; the add screen starts with an empty form.
                    Intent intent = new Intent(DriverActivity.this,DriverAddActivity.class);
                    startActivity(intent);
                }
            });
        }



    }
}
