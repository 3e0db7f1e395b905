/*
 * Hosts the driver edit form, seeded with the DriverBean from the "detailBean" extra. Its
 * postDataToNet override sends the submitted form object as an update for that driver's id.
 */
package com.uu.leasingcar.driver.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.driver.controller.fragment.DriverEditFragment;
import com.uu.leasingcar.driver.model.DriverDataManager;
import com.uu.leasingcar.driver.model.db.DriverBean;

public class DriverEditActivity extends StaticWebActivity {
    public static String sIntentBean = "detailBean";
    DriverBean bean;
    private DriverEditFragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mFragment = new DriverEditFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("编辑");
    }

    private void initIntent() {
        bean  = (DriverBean)getIntent().getSerializableExtra(sIntentBean);
    }

    /**
     * Adds nothing to the base submit handling; it only calls super.
     */
    @Override
    public void webViewDidSelectSubmit(String jsonString) {
        super.webViewDidSelectSubmit(jsonString);
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        // Depends on the bean read in onCreate; without the extra, bean is null and getId throws
        // here.
        DriverDataManager.getInstance().putDriverRequest(bean.getId(),object,dmListener);
    }
}
