/*
 * Lets the user assign drivers and plates to an order and submits the assignment. intentWithData
 * packs the order id, vehicle category id and existing distribution list into the launch Intent,
 * and onCreate reads them back and hands the list and category to an OrderDistributionFragment.
 * The bar's confirm item collects the fragment's current beans and sends them as a "dispatch"
 * status update. After that it reports them through the static sSelectInterface callback and
 * closes. Because intentWithData clears that callback, a caller that wants it must assign it after
 * calling intentWithData.
 */
package com.uu.leasingcar.order.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uu.foundation.common.base.activity.BasicActivity;
import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.order.controller.fragment.OrderDistributionFragment;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.bean.OrderDistributionBean;
import com.uu.leasingcar.order.model.request.OrderStatusRequest;

import java.util.ArrayList;
import java.util.List;

public class OrderDistributionActivity extends BasicBarActivity {

    /**
     * Static, so it is shared by every instance; it is cleared on each launch and in onDestroy,
     * and may be null when the update finishes.
     */
    public static OrderDistributionInterface sSelectInterface;

    public interface OrderDistributionInterface {
        void didSelectFinish(BasicActivity activity, List<OrderDistributionBean> dispatchList);
    }

    private static String sCarDistributionData = "carDistributionData"; // 分配的数据
    private static String sOrderIdentifierKey = "orderIdentifierKey"; // 订单id
    private static String sOrderCarTypeKey = "orderCarTypeKey"; // 车型id
    private Long mOrderId; // 订单id
    private Long mCarTypeId; // 车型id
    private ArrayList<OrderDistributionBean> mDistributionBeans; // 分配结构

    /**
     * 带数据得跳转
     *
     * @param context      上下文
     * @param OrderId      订单id
     * @param CarTypeId    车型id
     * @param distribution 分配结构
     */
    public static void intentWithData(Context context, Long OrderId, Long CarTypeId, ArrayList<OrderDistributionBean> distribution) {
        Intent intent = new Intent(context, OrderDistributionActivity.class);
        // The list travels as a Serializable extra and is read back with getSerializableExtra in
        // initIntent.
        intent.putExtra(sCarDistributionData, distribution);
        intent.putExtra(sOrderIdentifierKey, OrderId);
        intent.putExtra(sOrderCarTypeKey, CarTypeId);
        context.startActivity(intent);
        // startActivity only schedules the launch, so a callback assigned after this line is still
        // in place when the new screen submits.
        sSelectInterface = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        mFragment = new OrderDistributionFragment();
        // The fragment receives its data and category before setContainerFragment attaches it.
        mFragment.setCarDistributionData(mDistributionBeans);
        mFragment.mVehicleCategory = mCarTypeId;
        setContainerFragment(mFragment);
        addRightItemText("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDistribution();
            }
        });

        setTitle("分配司机与车牌");
    }

    private void orderDistribution() {
        // 司机分配
        final List<OrderDistributionBean> beans = mFragment.allOrderDistributionBeans();
        // The final local keeps the exact list that was submitted, so the callback reports those
        // same beans.
        showLoading();
        OrderStatusRequest request = new OrderStatusRequest();
        request.id = mOrderId;
        request.type = "dispatch";
        request.dispatch = beans;
        OrderDataManager.getInstance().putOrderStatus(request, new DMListener<Boolean>() {
            @Override
            public void onFinish(Boolean data) {
                // The callback runs before finish, so the listener receives this activity while it
                // is still open.
                if (sSelectInterface != null) {
                    sSelectInterface.didSelectFinish(OrderDistributionActivity.this, beans);
                }

                ToastUtils.showLongToast("分配完成");
                OrderDistributionActivity.this.finish();
                dismissLoading();
            }

            @Override
            public void onError(String errorInfo) {
                // On failure the screen stays open, so the user can press confirm again.
                super.onError(errorInfo);
                ToastUtils.showLongToast(errorInfo);
                dismissLoading();
            }
        });
    }

    private void initIntent() {
        mDistributionBeans = (ArrayList<OrderDistributionBean>) getIntent().getSerializableExtra(sCarDistributionData);
        // Missing ids read as 0, and because getLongExtra returns a primitive these fields are
        // never null.
        mOrderId = getIntent().getLongExtra(sOrderIdentifierKey, 0);
        mCarTypeId = getIntent().getLongExtra(sOrderCarTypeKey, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the listener, and whatever it holds, is not kept after
        // this screen closes.
        sSelectInterface = null;
    }

    /**
     * Package-private and created in onCreate; orderDistribution reads the current beans from it.
     */
    OrderDistributionFragment mFragment;
}
