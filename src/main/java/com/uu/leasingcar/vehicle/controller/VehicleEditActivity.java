/*
 * Edit-vehicle screen on the static web activity. It reads the bean from the intent and gives it
 * to a VehicleEditFragment. Before submitting a vehicle that already passed review, it asks for
 * confirmation. Submitted data is sent with the bean's id to VehicleDataManager.putVehicleRequest.
 */
package com.uu.leasingcar.vehicle.controller;

import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.leasingcar.vehicle.controller.fragment.VehicleEditFragment;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.utils.VehicleUtils;

/**
 * description：编辑车辆信息
 */

public class VehicleEditActivity extends StaticWebActivity {

    public static String sIntentBean = "detailBean";

    VehicleBean bean;

    private VehicleEditFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();

        mFragment = new VehicleEditFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);

        setTitle("编辑");
    }

    private void initIntent() {
        bean = (VehicleBean) getIntent().getSerializableExtra(sIntentBean);
    }

    /**
     * 已审核车辆重新提交前先提示需重新审核
     */
    @Override
    public void webViewDidSelectSubmit(final String jsonString) {
        // The warning appears only for an existing vehicle, one with an id, whose status equals
        // the passed code. Such a bean must have a non-null status, or equals throws
        // NullPointerException.
        if (bean != null && bean.getId() != null && bean.getStatus().equals(VehicleUtils.sCheckPass)) {
            DialogUtil.showAlter(this, "重新编辑提交后该车辆需要进行重新审核", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submission resumes through the base class only when the user confirms the
                    // dialog. Dismissing it sends nothing.
                    VehicleEditActivity.super.webViewDidSelectSubmit(jsonString);
                }
            });
        } else {
            super.webViewDidSelectSubmit(jsonString);
        }
    }

    @Override
    protected void postDataToNet(Object object, DMListener<String> dmListener) {
        // Reads the id from the bean given at launch, so a launch without the extra fails here
        // with NullPointerException.
        VehicleDataManager.getInstance().putVehicleRequest(bean.getId(), object, dmListener);
    }
}
