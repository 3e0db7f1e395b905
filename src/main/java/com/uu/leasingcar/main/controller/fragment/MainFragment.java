/*
 * Home tab showing the wallet total, four order counters, a review-status banner and an order list
 * of two sections with up to three orders each. Counters 1 to 3 and the list are read
 * synchronously from OrderDataManager; the wallet total, the user's review status and the fourth
 * counter arrive through DMListener callbacks, which check their views for null because the view
 * may already be unbound. The fragment registers with the order and user managers in onCreateView
 * and unregisters in onDestroyView; order changes rebuild counters and list, and user changes
 * refresh only the banner. Taps on counters or on more rows open OrderListActivity filtered by
 * status.
 */
package com.uu.leasingcar.main.controller.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.listView.model.bean.ListItemBean;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.foundation.common.view.itemDecoration.ItemLineDecoration;
import com.uu.foundation.common.view.overscroll.OverScrollLayout;
import com.uu.leasingcar.R;
import com.uu.leasingcar.common.listView.ListViewConstant;
import com.uu.leasingcar.common.listView.delegate.ItemLineTitleDelegate;
import com.uu.leasingcar.common.listView.delegate.ItemMoreDelegate;
import com.uu.leasingcar.main.constant.TabHostOptions;
import com.uu.leasingcar.order.controller.OrderListActivity;
import com.uu.leasingcar.order.controller.OrderOfferListActivity;
import com.uu.leasingcar.order.controller.delegate.OrderItemDelegate;
import com.uu.leasingcar.order.interfaces.OrderIntentInterface;
import com.uu.leasingcar.order.interfaces.OrderInterface;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;
import com.uu.leasingcar.user.interfaces.UserDataInterface;
import com.uu.leasingcar.user.model.UserDataManager;
import com.uu.leasingcar.user.model.db.UserDBModel;
import com.uu.leasingcar.user.utils.UserUtils;
import com.uu.leasingcar.wallet.model.WalletDataManager;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：主页
 */

public class MainFragment extends TabBaseFragment implements OrderInterface, View.OnClickListener, UserDataInterface, OrderIntentInterface {

    /**
     * Released in onDestroyView; ButterKnife's unbind sets the bound view fields to null, which is
     * what the asynchronous callbacks test for.
     */
    Unbinder unbinder;


    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Counter for sOrderStatusWaitService orders; tapping tvValue1Back opens that list.
     */
    @BindView(R.id.tv_value1)
    TextView tvValue1;

    /**
     * Counter for sOrderStatusWaitConfirm orders; iniData also parses this text back to decide on
     * section one's more row.
     */
    @BindView(R.id.tv_value2)
    TextView tvValue2;

    /**
     * Counter for sOrderStatusWaitDistribution orders, filled synchronously like counters 1 and 2.
     */
    @BindView(R.id.tv_value3)
    TextView tvValue3;

    /**
     * Counter for order intents, the only one filled asynchronously; tapping tvValue4Back needs a
     * permission.
     */
    @BindView(R.id.tv_value4)
    TextView tvValue4;

    /**
     * The four Back containers are the click targets that onClick tells apart by view id.
     */
    @BindView(R.id.tv_value1_back)
    LinearLayout tvValue1Back;

    @BindView(R.id.tv_value2_back)
    LinearLayout tvValue2Back;

    @BindView(R.id.tv_value3_back)
    LinearLayout tvValue3Back;

    @BindView(R.id.tv_value4_back)
    LinearLayout tvValue4Back;

    @BindView(R.id.overScroll)
    OverScrollLayout overScroll;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Empty-state panel, visible only when there are no wait-distribution and no wait-service
     * orders.
     */
    @BindView(R.id.cl_empty_back)
    ConstraintLayout clEmptyBack;

    /**
     * Review-status banner, shown for user status 1 or 3 and hidden for any other status.
     */
    @BindView(R.id.cl_status_back_view)
    ConstraintLayout clStatusBackView;

    /**
     * Backing list shared with the adapter built in initRecycle; it is cleared and refilled in
     * place, never reassigned, so the adapter keeps seeing the current rows.
     */
    private List<ListItemBean> dataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Binding must come first because initUI and iniData use the bound views.
        unbinder = ButterKnife.bind(this, view);
        // initUI must run before iniData, which calls notifyDataSetChanged on the adapter that
        // initRecycle installs; without an adapter that call would fail on null.
        initUI();
        iniData();
        OrderDataManager.getInstance().register(this);
        UserDataManager.getInstance().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters refresh on every resume, while the list is rebuilt only on creation or an order
        // change.
        initValueNumData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        OrderDataManager.getInstance().unregister(this);
        UserDataManager.getInstance().unregister(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar shadow is hidden while this tab is showing and restored when another tab covers
        // it.
        if (hidden) {
            this.getBarActivity().setBarShadowVisible(true);
        } else {
            this.getBarActivity().setBarShadowVisible(false);
        }
    }

    @Override
    protected TabHostOptions myOption() {
        return TabHostOptions.TAB_MAIN;
    }

    /**
     * Rebuilds dataList from scratch. Section one is a title row, up to three wait-confirm orders
     * and an optional more row; section two is a title row, up to three wait-distribution orders
     * topped up with wait-service orders, and an optional more row.
     */
    private void iniData() {

        dataList.clear();
        initMoneyData();
        // Must run before the tvValue2 read below, which parses the count this call writes
        // synchronously.
        initValueNumData();
        initStatusData();

        // Example: with 5 wait-confirm orders, section one gets 3 order rows and then a more row.
        int showCount = 3;
        //                数据整理
        ListItemBean bean = new ListItemBean();
        bean.mTitleString = "待确认";
        bean.mItemType = ListViewConstant.sItemLineTitle;
        dataList.add(bean);
        List<OrderDBModel> wait_confirm = OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitConfirm, showCount);
        addOrderBeans(wait_confirm);

        // tvValue2 holds the wait-confirm count that setValueTextView wrote as a plain decimal, so
        // parsing it yields that count.
        if (Integer.valueOf(tvValue2.getText().toString()) > showCount) {
            ListItemBean more = new ListItemBean();
            more.mItemType = ListViewConstant.sItemMore;
            dataList.add(more);
        }

        ListItemBean bean2 = new ListItemBean();
        bean2.mTitleString = "待发车";
        bean2.mItemType = ListViewConstant.sItemLineTitle;
        dataList.add(bean2);
        List<OrderDBModel> wait_distribution = OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitDistribution, showCount);
        addOrderBeans(wait_distribution);
        // Example: 1 wait-distribution order leaves lastCount at 2, so up to two wait-service
        // orders fill section two.
        if(wait_distribution.size()<showCount){
            int lastCount = showCount-wait_distribution.size();
            List<OrderDBModel> wait_service = OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitService, lastCount);
            addOrderBeans(wait_service);
        }

        int waitServiceInt = waitServiceCount();
        int waitDisInt = waitDistributionCount();
        // Example: 2 wait-distribution plus 2 wait-service is 4, which is more than 3, so a more
        // row closes the list; a total of exactly 3 adds none.
        if (waitServiceInt + waitDisInt > showCount) {
            ListItemBean more = new ListItemBean();
            more.mItemType = ListViewConstant.sItemMore;
            dataList.add(more);
        }

        // The adapter reads dataList directly, so a full notify is enough after the refill.
        recyclerView.getAdapter().notifyDataSetChanged();

        // The empty panel depends only on section two's statuses; wait-confirm orders do not hide
        // it.
        if (waitDisInt <= 0 && waitServiceInt <= 0) {
            clEmptyBack.setVisibility(View.VISIBLE);
        } else {
            clEmptyBack.setVisibility(View.GONE);
        }
    }

    private void initMoneyData() {
        // The total arrives asynchronously and is written only if the view is still bound when the
        // callback runs.
        WalletDataManager.getInstance().asyncFetchTotal(new DMListener<Long>() {
            @Override
            public void onFinish(Long data) {
                if (tvMoney != null) {
                    tvMoney.setText(LongUtils.toCurrency(data));
                }
            }
        });
    }

    private void initStatusData() {
        // Fetches the current user: status 1 shows an orange banner with fixed text and a warning
        // icon, status 3 shows a red banner with the user's remark and a white icon, and any other
        // status hides the banner.
        UserDataManager.getInstance().asyncFetchUserInfo(UserUtils.currentUid(), new DMListener<UserDBModel>() {
            @Override
            public void onFinish(UserDBModel data) {
                if(data != null && clStatusBackView != null){//视图销毁后控件已被置空
                    ConstraintLayout backView = clStatusBackView;
                    if(data.getStatus() == 1){//1待审核
                        backView.setVisibility(View.VISIBLE);
                        backView.setBackground(new ColorDrawable(getResources().getColor(R.color.orange_light)));
                        TextView tv_status = backView.findViewById(R.id.tv_status);
                        // The leading space separates the text from the icon drawn on its left;
                        // the status 3 branch adds the same space before the remark.
                        tv_status.setText(" 你的注册信息已提交审核，请稍后");
                        Drawable drawable = getResources().getDrawable(R.mipmap.warning);
                        // setCompoundDrawables draws nothing without bounds; using the minimum
                        // width and height draws the icon at its natural size.
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tv_status.setCompoundDrawables(drawable,null,null,null);
                    }else if(data.getStatus() == 3){//3审核失败
                        backView.setVisibility(View.VISIBLE);
                        backView.setBackground(new ColorDrawable(getResources().getColor(R.color.red_dark)));
                        TextView tv_status = backView.findViewById(R.id.tv_status);
                        tv_status.setText(" " + data.getRemark());
                        Drawable drawable = getResources().getDrawable(R.mipmap.warning_whilte);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        tv_status.setCompoundDrawables(drawable,null,null,null);
                    }else{
                        backView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Appends one order row per model, storing the model as the row's value object; an empty list
     * adds nothing.
     */
    private void addOrderBeans(List<OrderDBModel> orders) {
        ListItemBean bean2;
        for (OrderDBModel order : orders) {
            bean2 = new ListItemBean();
            bean2.mItemType = OrderConstant.sItemOrder;
            bean2.mValueObject = order;
            dataList.add(bean2);
        }
    }

    private void initUI() {
        // initRecycle runs first so the adapter exists before any data is loaded.
        initRecycle();
        initValueView();
        initEmptyView();
    }

    private void initValueView() {
        tvValue1Back.setOnClickListener(this);
        tvValue2Back.setOnClickListener(this);
        tvValue3Back.setOnClickListener(this);
        tvValue4Back.setOnClickListener(this);
    }

    private void initRecycle() {

        overScroll.setTargetView(recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new ItemLineDecoration(getContext(), 1));
        // The adapter reads dataList itself; the three delegates added below cover order rows,
        // title rows and more rows.
        MultiItemTypeAdapter<ListItemBean> adapter = new MultiItemTypeAdapter<>(getContext(), dataList);
        OrderItemDelegate orderDelegate = new OrderItemDelegate();
        ItemLineTitleDelegate lineTitleDelegate = new ItemLineTitleDelegate();
        adapter.addItemViewDelegate(orderDelegate);
        adapter.addItemViewDelegate(lineTitleDelegate);
        adapter.addItemViewDelegate(new ItemMoreDelegate());

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only more rows respond. Section two's more row is always the last element, while
                // section one's is followed at least by section two's title, so a more row at the
                // last position belongs to section two. Example: with more rows at index 4 and at
                // the end, tapping index 4 opens the wait-confirm list.
                ListItemBean bean = dataList.get(position);
                if (bean.mItemType == ListViewConstant.sItemMore) {
                    if (position == dataList.size() - 1) {
                        didSelectTwoZoneMore();
                    } else {
                        didSelectOneZoneMore();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initEmptyView() {
        TextView tv_empty = clEmptyBack.findViewById(R.id.tv_empty);
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        TextView tvTitle = clEmptyBack.findViewById(R.id.tv_empty_title);
        tvTitle.setText("暂无订单");
    }

    /**
     * Counters 1 to 3 come from synchronous status lookups; counter 4 waits for an asynchronous
     * intent count.
     */
    private void initValueNumData() {

        int waitService = waitServiceCount();
        setValueTextView(tvValue1, waitService);

        int waitConfirm = waitConfirmCount();
        setValueTextView(tvValue2, waitConfirm);

        int waitDistribution = waitDistributionCount();
        setValueTextView(tvValue3, waitDistribution);

        OrderDataManager.getInstance().asyncFetchOrderIntentCount(new DMListener<Integer>() {
            @Override
            public void onFinish(Integer data) {
                if (tvValue4 != null) {//视图销毁后控件已被置空
                    setValueTextView(tvValue4, data);
                }
            }
        });
    }

    /**
     * Writes the number, colouring it orange when positive and gray for zero or less; a null view
     * is ignored.
     */
    private void setValueTextView(TextView textView, int value) {
        if (textView != null) {
            textView.setText("" + value);
            if (value > 0) {
                textView.setTextColor(getResources().getColor(R.color.orange));
            } else {
                textView.setTextColor(getResources().getColor(R.color.text_gray));
            }
        }
    }

    /**
     * Each count fetches the whole list for one status with no limit and takes its size.
     */
    private int waitDistributionCount() {
        return OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitDistribution).size();
    }

    private int waitConfirmCount() {
        return OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitConfirm).size();
    }

    private int waitServiceCount() {
        return OrderDataManager.getInstance().findOrderForStatus(OrderConstant.sOrderStatusWaitService).size();
    }

    /**
     * The more row of section one opens the order list filtered to wait-confirm.
     */
    private void didSelectOneZoneMore() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra(OrderListActivity.sIntentStatusKey, OrderConstant.sOrderStatusWaitConfirm);
        getActivity().startActivity(intent);
    }

    /**
     * Section two mixes two statuses, so the list opens on wait-distribution when any exist and on
     * wait-service otherwise. Example: 0 wait-distribution and 4 wait-service orders opens
     * wait-service.
     */
    private void didSelectTwoZoneMore() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        if (waitDistributionCount() > 0) {
            intent.putExtra(OrderListActivity.sIntentStatusKey, OrderConstant.sOrderStatusWaitDistribution);
        } else {
            intent.putExtra(OrderListActivity.sIntentStatusKey, OrderConstant.sOrderStatusWaitService);
        }
        getActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // status stays null for the intent counter and for any other id, so the shared list launch
        // below is skipped.
        Integer status = null;
        switch (v.getId()) {
            case R.id.tv_value1_back:
                status = OrderConstant.sOrderStatusWaitService;
                break;
            case R.id.tv_value2_back:
                status = OrderConstant.sOrderStatusWaitConfirm;
                break;
            case R.id.tv_value3_back:
                status = OrderConstant.sOrderStatusWaitDistribution;
                break;
            case R.id.tv_value4_back:
                // The intent list opens only with the sGetIntentData permission; otherwise a long
                // toast is shown.
                if (PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sGetIntentData)) {
                    Intent intent = new Intent(getContext(), OrderOfferListActivity.class);
                    getContext().startActivity(intent);

                } else {
                    ToastUtils.showLongToast("无权限");
                }
                break;
        }

        if (status != null)  {
            Intent intent = new Intent(getContext(), OrderListActivity.class);
            intent.putExtra(OrderListActivity.sIntentStatusKey, status);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onOrderDataChange() {
        // Refreshes the counters, then rebuilds the list from the current order data.
        initValueNumData();
        iniData();
    }

    @Override
    public void onUserDataChange(Long uid) {
        // Only the review banner depends on user data, so the counters and list are left as they
        // are.
        initStatusData();
    }

    @Override
    public void onOrderIntentDataChange() {
        // Intent changes affect only the counters; the order list is not rebuilt.
        initValueNumData();
    }
}
