/*
 * Shows one manager's details. onCreate reads the ManagerBean from the intent and gives it to a
 * ManagerDetailFragment before the fragment is placed. It then adds an edit item when the manager
 * is not the owner and the user may edit. The edit item hands the same bean on to
 * ManagerEditActivity.
 */
package com.uu.leasingcar.manager.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.manager.controller.fragment.ManagerDetailFragment;
import com.uu.leasingcar.manager.model.bean.ManagerBean;
import com.uu.leasingcar.manager.utils.ManagerUtils;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

//详情

public class ManagerDetailActivity extends BasicBarActivity {
    /**
     * Extra key under which callers put the serializable ManagerBean; it holds the same text as
     * ManagerEditActivity's key.
     */
    public static String sIntentBean = "detailBean";

    ManagerBean bean;
    ManagerDetailFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: the fragment's mBean is copied from bean, and setupRightItem compares
        // bean's role id, so the intent has to carry the bean.
        initIntent();
        mFragment = new ManagerDetailFragment();
        mFragment.mBean = bean;
        setContainerFragment(mFragment);
        setTitle("管理员管理");

        setupRightItem();
    }

    private void initIntent() {
        bean =  (ManagerBean)getIntent().getSerializableExtra(sIntentBean);
    }

    //根据权限来展示布局
    private void setupRightItem() {

    //所有者不能被编辑。
        if (!bean.getRole_id().equals(ManagerUtils.sOwner)) {
            //没有编辑权限，不显示
            if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutManagerInfo)) {
                addRightItemText("编辑", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ManagerDetailActivity.this, ManagerEditActivity.class);
                        // The edit screen receives the bean this screen was opened with, not a
                        // fresh lookup from ManagerDataManager.
                        intent.putExtra(ManagerEditActivity.sIntentBean, bean);
                        startActivity(intent);
                    }
                });
            }
        }


    }
}
