/*
 * Web-form screen for adding a fleet. It hosts a FleetAddFragment, renames the form's keys in
 * mappingData, and posts the result through FleetDataManager.addFleetRequest. The base activity
 * controls when those two overrides run.
 */
package com.uu.leasingcar.fleet.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.fleet.controller.fragment.FleetAddFragment;
import com.uu.leasingcar.fleet.model.FleetDataManager;

import java.util.Map;

public class FleetAddActivity extends StaticWebActivity {

    private FleetAddFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = new FleetAddFragment();
        setContainerFragment(mFragment);
        setTitle("添加");
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> listener) {
        FleetDataManager.getInstance().addFleetRequest(object,listener);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String,Object> data) {
        data.remove("motorcade_name");
        Object ids = data.get("motorcadeId");
        data.remove("motorcadeId");
        data.put("motorcade_ids",ids);
        return super.mappingData(data);
    }
}
