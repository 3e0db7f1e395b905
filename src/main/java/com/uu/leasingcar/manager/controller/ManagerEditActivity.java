/*
 * Shows the edit form for one manager in a ManagerEditFragment, filled from the ManagerBean in the
 * intent. Submitted data is reshaped by mappingData and sent by postDataToNet as
 * ManagerDataManager's put request under that bean's id.
 */
package com.uu.leasingcar.manager.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.manager.controller.fragment.ManagerEditFragment;
import com.uu.leasingcar.manager.model.ManagerDataManager;
import com.uu.leasingcar.manager.model.bean.ManagerBean;

import java.util.Map;

//编辑
public class ManagerEditActivity extends StaticWebActivity {
    public static String sIntentBean = "detailBean";

    ManagerBean bean;
    private ManagerEditFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mFragment = new ManagerEditFragment();
        // The bean goes to the fragment before it is placed, so it is present when the page
        // finishes loading and the fragment pushes it.
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("编辑");
    }

    private void initIntent() {
        bean =  (ManagerBean)getIntent().getSerializableExtra(sIntentBean);
    }


    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        // Defers wholly to the base submit handling and adds nothing.
        super.webViewDidSelectSubmit(jsonString);
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        // The id comes from the bean read in onCreate, so the request always targets the manager
        // this screen was opened for.
        ManagerDataManager.getInstance().putManagerRequest(bean.getId(), object, dmListener);
    }

    @Override
    protected Map<String, Object> mappingData(Map<String, Object> data) {
        // Same renaming as the add screen: the form's city_id value is sent as city_ids and
        // city_id is dropped.
        data.put("city_ids", data.get("city_id"));
        data.remove("city_id");
        return data;
    }
}
