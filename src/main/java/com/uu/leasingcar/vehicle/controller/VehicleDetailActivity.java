/*
 * Vehicle detail screen. It reads a serialized VehicleBean from the launching intent and hands it
 * to a VehicleDetailFragment. With edit permission, it adds an edit button that opens
 * VehicleEditActivity with the same bean.
 */
package com.uu.leasingcar.vehicle.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.vehicle.controller.fragment.VehicleDetailFragment;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;

/**
 * description：车辆详情
 */

public class VehicleDetailActivity extends BasicBarActivity {

    /**
     * Extra key for the bean. It has the same value as VehicleEditActivity.sIntentBean, so one
     * bean can be passed along under either constant.
     */
    public static String sIntentBean = "detailBean";

    VehicleDetailFragment mFragment;

    VehicleBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean must be read before the fragment is built, because the fragment gets it by
        // direct assignment.
        initIntent();

        mFragment = new VehicleDetailFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);

        setTitle("车辆管理");
        setupRightItem();
    }

    //获取传入的车辆信息
    private void initIntent() {
        // Yields null when the extra is missing, and the fragment then receives null.
        bean = (VehicleBean) getIntent().getSerializableExtra(sIntentBean);
    }

    //编辑车的信息
    private void setupRightItem() {
        // The edit button exists only for users with vehicle-edit permission.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutVehicleInfo)) {
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VehicleDetailActivity.this, VehicleEditActivity.class);
                    // Passes the bean exactly as this screen received it, not any copy the
                    // fragment may have changed.
                    intent.putExtra(VehicleEditActivity.sIntentBean, bean);
                    startActivity(intent);
                }
            });
        }
    }

}
