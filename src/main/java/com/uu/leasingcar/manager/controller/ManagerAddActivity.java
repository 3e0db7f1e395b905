/*
 * Shows the add-manager web form in a ManagerAddFragment. It overrides two StaticWebActivity
 * hooks: mappingData reshapes the submitted map, and postDataToNet sends it through
 * ManagerDataManager's add request.
 */
package com.uu.leasingcar.manager.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.manager.controller.fragment.ManagerAddFragment;
import com.uu.leasingcar.manager.model.ManagerDataManager;

import java.util.Map;

//添加
public class ManagerAddActivity extends StaticWebActivity {

    private ManagerAddFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = new ManagerAddFragment();
        setContainerFragment(mFragment);
        setTitle("添加");
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        // The listener is passed through unchanged, so success and error handling stay with the
        // base activity.
        ManagerDataManager.getInstance().addManagerRequest(object, dmListener);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> data) {
        // Moves the value under city_id to city_ids unchanged; with no city_id, get yields null
        // and that null is what gets put under city_ids.
        data.put("city_ids", data.get("city_id"));
        data.remove("city_id");
        return data;
    }
}
