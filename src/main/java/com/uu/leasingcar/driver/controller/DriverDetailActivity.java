/*
 * Shows one driver's details from a DriverBean passed as a serializable extra. When the user has
 * the edit permission, it adds an edit button that forwards the same bean to DriverEditActivity.
 */
package com.uu.leasingcar.driver.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.driver.controller.fragment.DriverDetailFragment;
import com.uu.leasingcar.driver.model.db.DriverBean;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

public class DriverDetailActivity extends BasicBarActivity{
    /**
     * Same string as DriverEditActivity.sIntentBean, but each class reads its own field, so
     * changing one key alone breaks only the screens that use it.
     */
    public static String sIntentBean = "detailBean";
    DriverBean bean;
    DriverDetailFragment mFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the fragment is built, because the fragment takes its bean from this
        // field; without the extra, the fragment gets null.
        initIntent();
        mFragment = new DriverDetailFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("司机管理");
        setupRightItem();
    }

    private void initIntent() {
        bean  = (DriverBean)getIntent().getSerializableExtra(sIntentBean);
    }

    private void setupRightItem() {

        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutDriverInfo)){
            addRightItemText("编辑", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(DriverDetailActivity.this,DriverEditActivity.class);
                    // Forwards the bean this screen received, so the edit form starts from the
                    // data as it was when the detail screen opened.
                    intent.putExtra(DriverEditActivity.sIntentBean,bean);
                    startActivity(intent);
                }
            });
        }

    }
}
