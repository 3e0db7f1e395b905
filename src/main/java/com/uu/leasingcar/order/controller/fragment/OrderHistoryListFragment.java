/*
 * Lists stored order intents as history rows and opens the offer detail in history mode when one
 * is tapped. On view creation it starts an async fetch, fills mDataList from what OrderDataManager
 * already holds, and registers for change callbacks. onOrderIntentHistoryDataChange reloads the
 * list from the manager, and onDestroyView unregisters. Pull-to-refresh runs the same fetch with a
 * listener that only ends the refresh animation.
 */
package com.uu.leasingcar.order.controller.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.controller.OrderDetailOfferActivity;
import com.uu.leasingcar.order.interfaces.OrderIntentHistoryInterface;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderIntentBean;
import com.uu.leasingcar.order.utils.OrderIntentUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryListFragment extends ListViewFragment
        implements OrderIntentHistoryInterface {

    private List<OrderIntentBean> mDataList = new ArrayList<>();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The fetch here has no listener. It runs after super.onCreateView because initData calls
        // mAdapter without a null check.
        fetchData(null);
        initData();

        OrderDataManager.getInstance().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so change callbacks stop once the view is
        // gone.
        OrderDataManager.getInstance().unregister(this);
    }

    private void fetchData(DMListener<String> listener) {
        OrderDataManager.getInstance().asyncFetchOrderIntentList(listener);
    }

    private void initData() {
        List<OrderIntentBean> tempList = OrderDataManager.getInstance().fetchAllOrderIntentBean();
        // Refills the list the adapter holds rather than replacing it, so the adapter keeps
        // showing mDataList.
        mDataList.clear();
        mDataList.addAll(tempList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public MultiItemTypeAdapter fetchAdapter() {
        return new CommonAdapter<OrderIntentBean>(getContext(), R.layout.item_list_offer, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final OrderIntentBean bean, int position) {
                OrderIntentUtils.setupListViewItem(getContext(), holder, bean);
                // The shared item setup is reused, with the ignore and offer buttons hidden for
                // history rows.
                holder.getView(R.id.tv_ignore).setVisibility(View.GONE);
                holder.getView(R.id.tv_offer).setVisibility(View.GONE);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, OrderDetailOfferActivity.class);
                        // The detail screen gets the history flag and the intent id, not the bean
                        // itself.
                        intent.putExtra(OrderDetailOfferActivity.sIsHistoryKey, true);
                        intent.putExtra(OrderDetailOfferActivity.sIntentValueKey, bean.getId());
                        context.startActivity(intent);
                    }
                });
            }
        };
    }

    @Override
    protected void onDoRefresh() {
        super.onDoRefresh();

        fetchData(new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                // The refresh indicator ends on success and on error alike; this listener does not
                // touch the list.
                overScroll.refreshComplete();
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                overScroll.refreshComplete();
            }
        });
    }

    @Override
    public void onOrderIntentHistoryDataChange() {
        initData();
    }
}
