/*
 * Adds reject and confirm buttons below the order detail that OrderDetailActivity builds. Each
 * button first shows a confirmation dialog, and only the dialog's positive action sends an
 * OrderStatusRequest for mOrderId through OrderDataManager.putOrderStatus, with type "refuse" or
 * "confirm". A refused order closes the screen. A confirmed order reopens the detail in the
 * wait-for-distribution status and closes this screen.
 */
package com.uu.leasingcar.order.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.DialogUtil;
import com.uu.foundation.common.utils.ToastUtils;
import com.uu.leasingcar.R;
import com.uu.leasingcar.order.OrderManager;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.request.OrderStatusRequest;
import com.uu.leasingcar.order.utils.OrderConstant;
import com.uu.leasingcar.permission.model.PermissionDataManager;
import com.uu.leasingcar.permission.utils.PermissionConstant;

/**
 * 确认细节界面
 */
public class OrderDetailConfirmActivity extends OrderDetailActivity {


    /**
     * 加载View
     */
    @Override
    protected void initView() {
        super.initView();
        LayoutInflater factory = LayoutInflater.from(this);
        // With attachToRoot true, inflate returns nsBackView itself rather than the layout root,
        // so the button lookups below search the whole container.
        View view = factory.inflate(R.layout.item_order_confrim, nsBackView, true);


        //初始化拒绝按钮
        TextView tv_reject = (TextView) view.findViewById(R.id.tv_reject);
        tv_reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rejectOrder();
            }
        });

        //初始化确认按钮
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder();
            }
        });

        // Without the order-edit permission both reject and confirm are hidden.
        if (!PermissionDataManager.getInstance().hasPermissionForId(PermissionConstant.sPutOrderInfo)) {
            tv_reject.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
        }
    }

    //拒绝订单
    private void rejectOrder() {
        // The request is built only inside the dialog's positive listener, so dismissing the
        // dialog sends nothing; btnText below relabels the two dialog buttons.
        DialogUtil.showAlter(this, "生意不等人，请三思而行。", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                OrderStatusRequest requst = new OrderStatusRequest();
                requst.id = mOrderId;
                requst.type = "refuse";
                OrderDataManager.getInstance().putOrderStatus(requst, new DMListener<Boolean>() {
                    @Override
                    public void onFinish(Boolean data) {
                        // On success the screen closes and a long toast reports the submission; no
                        // other screen is opened for a refused order.
                        finish();
                        ToastUtils.showLongToast("已提交");
                    }

                    @Override
                    public void onError(String s) {
                        // On failure the screen stays open and the data layer's message is shown
                        // as a toast.
                        super.onError(s);
                        ToastUtils.showLongToast(s);
                    }
                });
            }
        }).btnText("我再想想", "决意不接");
    }

    //确认订单
    private void confirmOrder() {
        DialogUtil.showAlter(this, "确认接单后不可取消订单，确定？", new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                OrderStatusRequest requst = new OrderStatusRequest();
                requst.id = mOrderId;
                requst.type = "confirm";
                OrderDataManager.getInstance().putOrderStatus(requst, new DMListener<Boolean>() {
                    @Override
                    public void onFinish(Boolean data) {
                        // After acceptance OrderManager opens the detail again with the
                        // wait-for-distribution status, so the matching detail screen replaces
                        // this one.
                        OrderManager.starOrderDetailActivity(OrderDetailConfirmActivity.this, mOrderId, OrderConstant.sOrderStatusWaitDistribution);
                        finish();
                    }

                    @Override
                    public void onError(String s) {
                        super.onError(s);
                        ToastUtils.showLongToast(s);
                    }
                });
            }
        });
    }
}
