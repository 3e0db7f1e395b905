package com.uu.leasingcar.order.controller.adpater;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.uu.leasingcar.order.controller.fragment.OrderListFragment;
import com.uu.leasingcar.order.utils.OrderConstant;

/**
 * 订单界面的Adapter
 */
public class OrderFragmentAdapter extends FragmentPagerAdapter {

    public OrderFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built for each page the pager asks for, with the order status fixed at
        // creation.
        OrderListFragment fragment = new OrderListFragment();
        fragment.setOrderStatus(statusFromPosition(position));
        return fragment;
    }

    @Override
    public int getCount() {
        // Four status pages and one page of all orders.
        return 5;
    }

    /**
     * 根据位置获取订单状态
     *
     * @param position 位置
     * @return 订单状态，全部时为 -1
     */
    public int statusFromPosition(int position) {
        if (position == 0) { // 待服务
            return OrderConstant.sOrderStatusWaitService;
        } else if (position == 1) { // 待确认
            return OrderConstant.sOrderStatusWaitConfirm ;
        } else if (position == 2) { // 待分配
            return OrderConstant.sOrderStatusWaitDistribution;
        } else if (position == 3) { // 服务中
            return OrderConstant.sOrderStatusServicing;
        }
        // Position 4 (全部), and any other unmatched position, gets -1: all orders.
        return -1;
    }
}
