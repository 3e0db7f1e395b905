/*
 * Vehicle management home screen. A three-title tab strip and a ViewPager of vehicle lists each
 * drive the other: tapping a tab moves the pager, and swiping the pager highlights the tab. On
 * creation it builds the UI, asks VehicleDataManager to load categories and vehicles, and
 * registers as that manager's observer until destroy. The add button appears only with add
 * permission. When the user's own submission changes the data, the pager jumps to the second tab.
 */
package com.uu.leasingcar.vehicle.controller;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.vehicle.controller.adapter.VehicleListAdapter;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;
import com.uu.leasingcar.vehicle.model.interfaces.VehicleInterface;
import com.uu.leasingcar.vehicle.utils.VehicleUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description：车辆管理主页
 */

public class VehicleActivity extends BasicBarActivity implements VehicleInterface {

    //在viewPage显示上方可滑动的tab页
    @BindView(R.id.spaceItemView)
    SpaceItemView spaceItemView;

    //展示容器
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the tab titles. Their order must match the pages of VehicleListAdapter, since a tab
     * index is used directly as the pager item.
     */
    List<String> mTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);

        // The UI is built before the fetches start, so the views exist before any data arrives.
        initUI();
        iniData();
        VehicleDataManager.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops VehicleDataManager from calling back into a destroyed activity.
        VehicleDataManager.getInstance().unregister(this);
    }

    //设置数据
    private void iniData() {
        // Both fetches pass a null listener and rely on the data manager for results rather than a
        // per-call callback.
        VehicleDataManager.getInstance().asyncFetchVehicleCategoryList(null);
        VehicleDataManager.getInstance().asyncFetchVehicleList(null);
    }

    //显示ui部分
    private void initUI() {
        setTitle("车辆管理");

        // Only users with add-vehicle permission get the add button, which opens
        // VehicleAddActivity.
        if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sAddVehicleInfo)) {
            addRightItemText(getResources().getString(R.string.icon_add), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VehicleActivity.this, VehicleAddActivity.class);
                    startActivity(intent);
                }
            });
        }

        //定义title
        mTitles = Arrays.asList(new String[]{"已审核", "待审核", "已拒绝"});
        spaceItemView.setTitles(mTitles);
        // Indents the tab strip's underline by 20dp, converted to pixels for this screen's
        // density.
        spaceItemView.mLineMargin = SizeUtils.dp2px(this, 20);
        spaceItemView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                viewPager.setCurrentItem(position);
            }
        };

        VehicleListAdapter adapter = new VehicleListAdapter(getSupportFragmentManager());
        // Keeps one page on each side alive, so with three pages the middle page holds both
        // neighbours.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        //选择事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            //选择tab页
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                spaceItemView.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs inside initUI, before iniData starts the fetches, so it shows whatever list the
        // manager already holds at that moment.
        updateFallCount();
    }

    //车辆数据更新
    @Override
    public void onVehicleDataChange() {

    }

    //自己提交的车辆数据变化后切到待审核页
    @Override
    public void onVehicleDataChangeSelf() {
        // Index 1 is the second title, the pending-review list, where a newly submitted vehicle
        // appears.
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onVehicleCategoryDataChange() {

    }

    /**
     * Puts the number of rejected vehicles on the third tab. If the manager returns null, the
     * badge is left unchanged.
     */
    public void updateFallCount() {
        List<VehicleBean> beans = VehicleDataManager.getInstance().fetchVehicleBeanList(VehicleUtils.sCheckFail);
        if (beans != null) {
            spaceItemView.setNumForPosition(beans.size(), 2);
        }
    }


}
