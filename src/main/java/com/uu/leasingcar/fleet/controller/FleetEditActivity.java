/*
 * Web-form screen for editing an existing fleet. The intent's FleetBean goes to a
 * FleetEditFragment so the form opens filled in. On submit, the base activity maps the data and
 * this class sends it with putFleetRequest, using the id of that same bean.
 */
package com.uu.leasingcar.fleet.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.fleet.controller.fragment.FleetEditFragment;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;

import java.util.Map;

public class FleetEditActivity extends StaticWebActivity {

    private FleetEditFragment mFragment;

    public static String sIntentBean = "detailBean";
    FleetBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mFragment = new FleetEditFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("编辑");
    }

    private void initIntent(){
        // The bean must be present, because postDataToNet reads its id when the form is submitted.
        bean = (FleetBean)this.getIntent().getSerializableExtra(sIntentBean);
    }

    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        super.webViewDidSelectSubmit(jsonString);
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> listener) {
        FleetDataManager.getInstance().putFleetRequest(bean.getId(), object, listener);
    }

    /**
     * Same renaming as when adding: motorcade_name is removed, and motorcadeId is moved to
     * motorcade_ids, then the map goes to the base mapping.
     */
    @Override
    protected Map<String, Object> mappingData(Map<String,Object> data) {
        data.remove("motorcade_name");
        Object ids = data.get("motorcadeId");
        data.remove("motorcadeId");
        data.put("motorcade_ids",ids);
        return super.mappingData(data);
    }
}
