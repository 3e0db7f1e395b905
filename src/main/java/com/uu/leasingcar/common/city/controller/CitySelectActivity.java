/*
 * Shows CitySelectFragment using the CitySelectPluginBean from the launch intent. It passes the
 * fragment's selected cities to the static sSelectInterface, then finishes. Callers set
 * sSelectInterface before starting the activity, and onDestroy clears it so one launch's callback
 * is not kept afterwards.
 */
package com.uu.leasingcar.common.city.controller;

import android.os.Bundle;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.staticWeb.model.bean.CitySelectPluginBean;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.model.interfaces.CitySelectInterface;

import java.util.List;

public class CitySelectActivity extends BasicBarActivity {

    private CitySelectFragment mSelectFragment;
    /**
     * Static, so it must be set before launching; it is cleared in onDestroy.
     */
    public static CitySelectInterface sSelectInterface;
    /**
     * Intent extra key under which the serializable CitySelectPluginBean is read.
     */
    public static String sValueKey = "valueKey";
    private CitySelectPluginBean mSelectBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the fragment is created because the bean is assigned to it next; a missing
        // extra leaves it null.
        initIntent();

        mSelectFragment = new CitySelectFragment();

        mSelectFragment.mSelectBean = mSelectBean;

        setContainerFragment(mSelectFragment);

        setTitle("选择城市");
        
        // The activity finishes after any selection, whether or not a callback was set.
        mSelectFragment.mSelectInterface = new CitySelectInterface() {
            @Override
            public void onCitySelect(List<CityBean> beans) {
                if (sSelectInterface != null){
                    sSelectInterface.onCitySelect(beans);
                }
                finish();
            }
        };


    }

    @Override
    protected boolean resizeLayoutWithKeyboardAble() {
        return false;
    }

    private void initIntent(){
        mSelectBean = (CitySelectPluginBean) getIntent().getSerializableExtra(sValueKey);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sSelectInterface = null;
    }


}
