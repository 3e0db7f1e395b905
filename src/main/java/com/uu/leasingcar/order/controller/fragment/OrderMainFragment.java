/*
 * Builds the order tab's pager and title strip when the view is created, taking both the pages and
 * the titles from one OrderFragmentAdapter so they keep the same length and order. A tap on a
 * title moves the pager, and a page change moves the strip's selection, so the two stay in step
 * both ways. The view binding is made in onCreateView and released in onDestroyView.
 */
package com.uu.leasingcar.order.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.utils.SizeUtils;
import com.uu.foundation.common.view.spaceView.SpaceItemView;
import com.uu.leasingcar.R;
import com.uu.leasingcar.main.constant.TabHostOptions;
import com.uu.leasingcar.main.controller.fragment.TabBaseFragment;
import com.uu.leasingcar.order.controller.adpater.OrderFragmentAdapter;
import com.uu.leasingcar.order.utils.OrderConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 tab: order lists by status in a pager, with a title strip above it.
 */
public class OrderMainFragment extends TabBaseFragment {
    @BindView(R.id.spaceItemView)
    SpaceItemView spaceItemView;
    @BindView(R.id.vp_order)
    ViewPager viewPager;

    Unbinder unbinder;
    private List<String> mTitles;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_order_main, null);
        // Binding must happen before initUI, which reads spaceItemView and viewPager; the unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    private void initUI() {
        // One title per adapter page, named by the page's status; -1 lists all orders.
        OrderFragmentAdapter adapter = new OrderFragmentAdapter(getChildFragmentManager());
        mTitles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            int status = adapter.statusFromPosition(i);
            mTitles.add(status == -1 ? "全部" : OrderConstant.orderStatusString(status));
        }
        spaceItemView.setTitles(mTitles);
        spaceItemView.mLineMargin = SizeUtils.dp2px(getContext(), 15);
        spaceItemView.mItemViewClick = new SpaceItemView.SpaceItemViewClick() {
            @Override
            public void onItemViewClick(int position) {
                viewPager.setCurrentItem(position);
            }
        };

        // Keeps one page on each side of the current one alive, so the neighbouring status lists
        // stay built while the user swipes.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step when the user swipes instead of tapping a title.
                spaceItemView.setSelectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected TabHostOptions myOption() {
        return TabHostOptions.TAB_ORDER;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this depends on that call having run; a second
        // unbind throws.
        unbinder.unbind();
    }
}
