/*
 * Hosts an OrderHistoryListFragment as the container fragment of a bar activity titled 历史.
 */
package com.uu.leasingcar.order.controller;

import android.os.Bundle;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.leasingcar.order.controller.fragment.OrderHistoryListFragment;

/**
 * 历史订单列表
 */
public class OrderHistoryListActivity extends BasicBarActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is created without arguments and is given no status or other data.
        OrderHistoryListFragment fragment = new OrderHistoryListFragment();
        setContainerFragment(fragment);

        setTitle("历史");
    }
}
