/*
 * Screen for choosing a vehicle category. A caller stores a listener in the static field before
 * starting it. onCreate hands that listener to the fragment along with a scroll helper. The field
 * is cleared on destroy, so every launch needs the listener set again.
 */
package com.uu.leasingcar.vehicle.controller;

import android.os.Bundle;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.base.adapter.BasicBarScrollHelper;
import com.uu.foundation.common.http.DMListener;
import com.uu.leasingcar.vehicle.controller.fragment.VehicleCategorySelectFragment;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

/**
 * Description: 车辆类型选择
 */

public class VehicleCategorySelectActivity extends BasicBarActivity {

    /**
     * The caller must set this before launching. A null value leaves the fragment with no one to
     * receive the selection.
     */
    public static DMListener<VehicleCategoryBean> sDidSelectListener;

    private VehicleCategorySelectFragment mFragment;

    private BasicBarScrollHelper mScrollHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate because getActivityContentViewId reads it to pick the
        // layout.
        mScrollHelper = new BasicBarScrollHelper(this);
        super.onCreate(savedInstanceState);

        mFragment = new VehicleCategorySelectFragment();
        mFragment.mDidSelectListener = sDidSelectListener;
        setContainerFragment(mFragment);
        // init runs only after the fragment is set as the container, and the helper is then shared
        // with the fragment.
        mScrollHelper.init();
        mFragment.scrollHelper = mScrollHelper;

        setTitle("选择类型");
    }

    @Override
    protected int getActivityContentViewId() {
        return mScrollHelper.getBaseScrollViewLayout();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // Clearing the static listener ends its hold on whatever the caller captured in it.
        sDidSelectListener = null;
    }
}
