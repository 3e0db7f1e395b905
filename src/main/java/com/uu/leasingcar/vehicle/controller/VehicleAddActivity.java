/*
 * Add-vehicle screen on top of the static web activity. It hosts a VehicleAddFragment and forwards
 * submitted data to VehicleDataManager.addVehicleRequest.
 */
package com.uu.leasingcar.vehicle.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.vehicle.controller.fragment.VehicleAddFragment;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;

/**
 * description：添加车辆
 */

public class VehicleAddActivity extends StaticWebActivity {

    private VehicleAddFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = new VehicleAddFragment();
        // The fragment is created before being set as the container, so the base activity always
        // receives a live instance.
        setContainerFragment(mFragment);
        setTitle("添加");
    }

    /**
     * 点击提交时调用
     */
    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        super.webViewDidSelectSubmit(jsonString);
    }

    //http post请求
    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        // Passes the payload and the listener through unchanged, so the data manager reports
        // success or failure straight to the base activity.
        VehicleDataManager.getInstance().addVehicleRequest(object, dmListener);
    }
}
