/*
 * Shows one refund as four label/value rows. mId and mLog_id must be set by the caller before the
 * view is created, because onCreateView starts the request with them. When the answer arrives,
 * initData builds the rows and notifies mAdapter, so the adapter must exist by then.
 */
package com.uu.leasingcar.wallet.controller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.fragment.ListViewFragment;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.uu.leasingcar.common.listView.delegate.ItemTextDelegate;
import com.uu.leasingcar.wallet.model.WalletDataManager;
import com.uu.leasingcar.wallet.model.bean.WalletRefundBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class WalletRefundFragment extends ListViewFragment {

    /**
     * Refund target id sent as the first argument of asyncFetchRefund.
     */
    public Long mId;

    /**
     * Wallet record id sent as the second argument of asyncFetchRefund.
     */
    public Long mLog_id;

    private List<ListItemBean> mDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The request starts only after super.onCreateView has returned.
        fetchData();
        return view;
    }

    /**
     * Appends four rows in fixed order: order number, amount, reason, time. It does not clear the
     * list, so each call adds another set; create_time is in seconds and is multiplied by 1000.
     */
    private void initData(WalletRefundBean data) {
        String time = DateUtil.getDateString("yyyy.MM.dd HH:mm:ss",(data.getCreate_time()*1000));
        ListItemBean itemBean = new ListItemBean("退款订单号", data.getOrder_sn(), ListViewConstant.sItemText, "");
        ListItemBean itemBean1 = new ListItemBean("退款金额", LongUtils.toCurrency(data.getRefund_money()), ListViewConstant.sItemText, "");
        ListItemBean itemBean2 = new ListItemBean("退款原因", data.getReason() , ListViewConstant.sItemText, "");
        ListItemBean itemBean3 = new ListItemBean("退款时间", time , ListViewConstant.sItemText, "");
        mDataList.add(itemBean);
        mDataList.add(itemBean1);
        mDataList.add(itemBean2);
        mDataList.add(itemBean3);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Empty, so this single-record screen attaches no refresh or load-more handlers.
     */
    @Override
    protected void setupOverLayout() {

    }

    @Override
    public RecyclerView.Adapter fetchAdapter() {
        // ItemTextDelegate is the only delegate registered, so every row must carry sItemText, as
        // all four rows built in initData do.
        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(getContext(), mDataList);
        ItemTextDelegate delegate = new ItemTextDelegate();
        delegate.setRightTextColor(getResources().getColor(R.color.text_dark_color));
        adapter.addItemViewDelegate(delegate);
        return adapter;
    }


    private void fetchData() {
        WalletDataManager.getInstance().asyncFetchRefund(mId, mLog_id, new DMListener<WalletRefundBean>() {
            @Override
            public void onFinish(WalletRefundBean data) {
                initData(data);
            }

            @Override
            public void onError(String error) {
                // The error is shown to the user before the base onError runs.
                ToastUtils.showLongToast(error);
                super.onError(error);
            }
        });
    }




}
