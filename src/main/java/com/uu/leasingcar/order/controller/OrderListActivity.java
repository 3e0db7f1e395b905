/*
 * Shows an OrderListFragment for one order status read from the launch Intent, titled from the
 * Intent or, failing that, from the status.
 */
package com.uu.leasingcar.order.controller;

import android.os.Bundle;
import android.text.TextUtils;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.order.controller.fragment.OrderListFragment;
import com.uu.leasingcar.order.utils.OrderConstant;

/**
 * 订单状态列表
 */
public class OrderListActivity extends BasicBarActivity{

    // 传订单type的key
    public static String sIntentStatusKey = "statusIntentKey";
    /**
     * Optional title extra; when it is absent or empty the title comes from
     * OrderConstant.orderStatusString.
     */
    public static String sIntentTitleKey = "intentTitleKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mFragment = new OrderListFragment();
        mFragment.setOrderStatus(mStatusInt);
        setContainerFragment(mFragment);
        setTitle(mTitle);
    }

    private void initIntent() {
        // Without the status extra the value is -1, which is passed unchanged to the fragment and
        // to the title lookup.
        mStatusInt = getIntent().getIntExtra(sIntentStatusKey, -1);
        mTitle = getIntent().getStringExtra(sIntentTitleKey);
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = OrderConstant.orderStatusString(mStatusInt);
        }
    }


    private OrderListFragment mFragment;// 列表
    private Integer mStatusInt;         // 状态值
    private String mTitle = "";         // 标题
}
