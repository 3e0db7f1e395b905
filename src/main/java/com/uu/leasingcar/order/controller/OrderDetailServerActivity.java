/*
 * Shows who serves an order: below the customer block it lists each dispatched fleet, driver and
 * car. It also offers an edit link that reopens the distribution screen prefilled with the current
 * assignments. It extends the distribution detail but overrides setupDistributionOperation with
 * nothing, so no distribute button appears. initView inflates the empty driver list, and
 * setupHeadViewData fills it from mDetailModel.getDispatch(), hiding it when there is no dispatch
 * data. Subclasses change the edit link through setupEditTextView.
 */
package com.uu.leasingcar.order.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.common.utils.ModelUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;
import com.uu.leasingcar.order.model.db.OrderServerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务状态界面
 */
public class OrderDetailServerActivity extends OrderDetailDistributionActivity {

    ViewGroup mDriversView;

    /**
     * 加载View
     */
    @Override
    protected void initView() {
        super.initView();
        setupDriverView();
    }

    /**
     * 数据设置完成 刷新视图
     */
    @Override
    protected void setupHeadViewData() {
        super.setupHeadViewData();
        setupDriverList();
    }

    /**
     * 加载司机安排View
     */
    private void setupDriverView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // With attachToRoot true, inflate returns nsBackView, so the driver list container is
        // looked up by id there.
        mDriversView = (ViewGroup) inflater.inflate(R.layout.item_order_driver_view, nsBackView, true).findViewById(R.id.ly_driver_list);

        TextView tv_edit = (TextView) mDriversView.findViewById(R.id.tv_edit);
        // The edit link is handed to an overridable hook so subclasses can hide or change it.
        setupEditTextView(tv_edit);

    }

    /**
     * 设置编辑View
     *
     * @param editView editView
     */
    protected void setupEditTextView(TextView editView) {
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<OrderDistributionBean> beans = new ArrayList<>();
                // Each dispatch entry is copied into an OrderDistributionBean with
                // ModelUtils.modelToModel; a null dispatch opens the editor with an empty list.
                if (mDetailModel.getDispatch() != null) {
                    for (OrderServerBean serverBean : mDetailModel.getDispatch()) {
                        OrderDistributionBean bean = new OrderDistributionBean();
                        ModelUtils.modelToModel(serverBean, bean, true);
                        beans.add(bean);
                    }
                }
                OrderDistributionActivity.intentWithData(OrderDetailServerActivity.this, mOrderId, mDetailModel.getBus_category_id(), beans);
            }
        });
    }



    /**
     * 设置司机安排数据
     */
    private void setupDriverList() {
        List<OrderServerBean> orderDistributionBeen = mDetailModel.getDispatch();
        // Both a null list and an empty list hide the whole driver section.
        if (orderDistributionBeen == null) {
            mDriversView.setVisibility(View.GONE);
            return;
        }

        int carNum = orderDistributionBeen.size();
        for (int i = 0; i < carNum; i++) {
            OrderServerBean serverBean = orderDistributionBeen.get(i);
            // Rows are inflated without a parent, so their layout params are set by hand, with a
            // 1-pixel top margin between rows.
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_driver, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 1;
            view.setLayoutParams(lp);
            setupDriverView(serverBean, view);
            mDriversView.addView(view);
        }

        if (carNum == 0){
            mDriversView.setVisibility(View.GONE);
        }else {
            mDriversView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化司机View
     *
     * @param bean bean
     * @param view view
     */
    private void setupDriverView(OrderServerBean bean, View view) {
        TextView tv_fleet = (TextView) view.findViewById(R.id.tv_fleet);
        tv_fleet.setText(bean.getMotorcade_name());

        TextView tv_driver = (TextView) view.findViewById(R.id.tv_driver);
        // Name and phone share one line, separated by a space.
        tv_driver.setText(bean.getDriver_name() + " " + bean.getDriver_mobile());

        TextView tv_car = (TextView) view.findViewById(R.id.tv_car_id);
        tv_car.setText(bean.getCar_num());
    }

    /**
     * 不需要分配
     */
    @Override
    protected void setupDistributionOperation() {
    }
}
