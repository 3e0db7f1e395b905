/*
 * Hosts the add-driver form inside the static web screen. Its postDataToNet override hands the
 * form object and the listener to DriverDataManager.addDriverRequest, so the listener gets the
 * result of creating the driver.
 */
package com.uu.leasingcar.driver.controller;

import android.os.Bundle;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.leasingcar.driver.controller.fragment.DriverAddFragment;
import com.uu.leasingcar.driver.model.DriverDataManager;

public class DriverAddActivity extends StaticWebActivity{
    private DriverAddFragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No driver bean is given to the fragment, unlike the edit screen, since there is no
        // existing record.
        mFragment = new DriverAddFragment();
        setContainerFragment(mFragment);
        setTitle("添加");
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        DriverDataManager.getInstance().addDriverRequest(object,dmListener);
    }
}
