/*
 * Shows the locally stored orders for one vendor status in a pull-to-refresh list. Rows come from
 * OrderDataManager's database queries into mDataList, which a CommonAdapter renders through
 * OrderItemDelegate. Pulling the list asks the manager to sync with the server. The manager writes
 * the result to the database and then calls the fragment back as a registered OrderInterface, and
 * the fragment reloads. The status has to be set before the view is created.
 */
package com.uu.leasingcar.order.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.foundation.common.view.overscroll.OverScrollUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.controller.delegate.OrderItemDelegate;
import com.uu.leasingcar.order.interfaces.OrderInterface;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends ListViewFragment implements OrderInterface {

    /**
     * Backing list handed to the adapter in fetchAdapter. getData refills this same list in place,
     * so the adapter never needs to be given a new list.
     */
    private List<OrderDBModel> mDataList = new ArrayList<>();
    /**
     * Vendor status to show. A value of -1 shows all orders through
     * OrderDataManager.findOrderForStatus. It defaults to 0.
     */
    private Integer mStatus = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Unregistered in onDestroyView, like the order registration below.
        VehicleDataManager.getInstance().register(this);

        // Loading runs after super.onCreateView because getData calls notifyDataSetChanged on the
        // inherited mAdapter.
        iniData();
        getData();

        // Registered after the first load, so change callbacks only ever refresh a list that
        // already has its initial contents.
        OrderDataManager.getInstance().register(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OrderDataManager.getInstance().unregister(this);
        VehicleDataManager.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only read by getData, so it must be set before onCreateView for the first load to use it.
     * Later changes show on the next order data change.
     */
    public void setOrderStatus(Integer status) {
        mStatus = status;
    }

    private void iniData() {

    }

    /**
     * Reads the local database only. The network sync is started separately by the refresh and
     * load-more handlers.
     */
    private void getData() {
        mDataList.clear();
        List<OrderDBModel> list = OrderDataManager.getInstance().findOrderForStatus(mStatus);
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // Runs after the reload so the empty view reflects the new row count.
        showEmptyViewIfNeed();
    }

    @Override
    public MultiItemTypeAdapter<OrderDBModel> fetchAdapter() {
        return new CommonAdapter<OrderDBModel>(getContext(), R.layout.item_order, mDataList) {
            @Override
            protected void convert(ViewHolder holder, OrderDBModel bean, int position) {
                OrderItemDelegate.setupHolderWithData(holder, bean);
            }
        };
    }

    @Override
    protected void setupOverLayout() {
        OverScrollUtils.defaultConfig(overScroll);
        // Both pull gestures are routed to this fragment's overridden refresh and load-more
        // methods.
        overScroll.setOnRefreshListener(new OverScrollLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrderListFragment.this.onDoRefresh();
            }

            @Override
            public void onLoading() {
                OrderListFragment.this.onMoreLoading();
            }
        });
    }

    @Override
    protected void onDoRefresh() {
        super.onDoRefresh();
        // Passing false syncs from the saved since cursor. The refresh indicator is closed on both
        // success and error, and new rows arrive through onOrderDataChange rather than this
        // listener.
        OrderDataManager.getInstance().asyncFetchOrderList(false, new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    protected void onMoreLoading() {
        super.onMoreLoading();
        // Passing true pages with the saved until cursor. The load-more indicator is closed either
        // way.
        OrderDataManager.getInstance().asyncFetchOrderList(true, new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                overScroll.loadMoreComplete();
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                overScroll.loadMoreComplete();
            }
        });
    }

    @Override
    public void onOrderDataChange() {
        getData();
    }

}
