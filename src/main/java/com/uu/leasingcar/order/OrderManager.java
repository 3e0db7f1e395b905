/*
 * Maps an order's stored vendor and refund state to a single local status and opens the detail
 * screen that fits it. starOrderDetailActivity looks the order up in OrderDataManager, passes it
 * through localStatusForVendorStatus, picks an activity class from the result, and starts it with
 * the order id stored under OrderDetailActivity.sOrderIdKey.
 */
package com.uu.leasingcar.order;

import android.content.Context;
import android.content.Intent;

import com.uu.leasingcar.order.controller.OrderDetailActivity;
import com.uu.leasingcar.order.controller.OrderDetailConfirmActivity;
import com.uu.leasingcar.order.controller.OrderDetailDistributionActivity;
import com.uu.leasingcar.order.controller.OrderDetailInServiceActivity;
import com.uu.leasingcar.order.controller.OrderDetailRefundedActivity;
import com.uu.leasingcar.order.controller.OrderDetailRefundingActivity;
import com.uu.leasingcar.order.controller.OrderDetailServedActivity;
import com.uu.leasingcar.order.controller.OrderDetailServerActivity;
import com.uu.leasingcar.order.model.OrderDataManager;
import com.uu.leasingcar.order.model.db.OrderDBModel;
import com.uu.leasingcar.order.utils.OrderConstant;

public class OrderManager {

    /**
     * 本地状态对服务器状态的映射
     * @param bean
     * @return
     */
    public static int localStatusForVendorStatus(OrderDBModel bean) {
        // Returns -1 when no order is given.
        Integer value = -1;
        if (bean != null) {
            // The vendor status is the default, and a recognised refund status below overrides it.
            value = bean.getVendor_status();
            // Refund states are checked in order: created, finished, failed. For example, an order
            // whose vendor status is waiting for service but whose refund status is created yields
            // sOrderStatusRefunding. Any refund status not listed keeps the vendor status. When
            // bean is non-null, getRefund_status() must also be non-null here.
            if (bean.getRefund_status().equals(OrderConstant.sOrderRefundTypeForCreate)) {
                value = OrderConstant.sOrderStatusRefunding;
            } else if (bean.getRefund_status().equals(OrderConstant.sOrderRefundTypeForFinish)) {
                value = OrderConstant.sOrderStatusRefunded;
            } else if (bean.getRefund_status().equals(OrderConstant.sOrderRefundTypeForFail)) {
                value = OrderConstant.sOrderStatusRefundFail;
            }
        }
        return value;
    }

    /**
     * 跳转各订单界面详情
     * @param context
     * @param orderId
     * @param status
     */
    public static void starOrderDetailActivity(Context context , Long orderId, Integer status) {
        // If no stored order has this id, bean is null and the local status becomes -1. That lands
        // in the final else branch unless one of the compared constants equals -1.
        OrderDBModel bean = OrderDataManager.getInstance().findOrderForId(orderId);
        Integer localValue = OrderManager.localStatusForVendorStatus(bean);
        Class orderDetailActivityClass = null;
        //未付款
        if (localValue.equals(OrderConstant.sOrderStatusWaitPay)) {
            orderDetailActivityClass = OrderDetailActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusWaitConfirm)) {
            orderDetailActivityClass = OrderDetailConfirmActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusWaitDistribution)) {
            orderDetailActivityClass = OrderDetailDistributionActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusWaitService)) {
            orderDetailActivityClass = OrderDetailServerActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusFinish)) {
            orderDetailActivityClass = OrderDetailServedActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusRefunded)) {
            orderDetailActivityClass = OrderDetailRefundedActivity.class;
        } else if (localValue.equals(OrderConstant.sOrderStatusRefunding)) {
            orderDetailActivityClass = OrderDetailRefundingActivity.class;
        } else {
            // Every remaining status, including servicing, cancelled and refund failed, opens the
            // in-service screen.
            orderDetailActivityClass = OrderDetailInServiceActivity.class;
        }

        if (orderDetailActivityClass != null) {
            Intent intent = new Intent(context, orderDetailActivityClass);
            // OrderDetailActivity.initIntent reads this extra back by the same key with a default
            // of 0.
            intent.putExtra(OrderDetailActivity.sOrderIdKey, orderId);
            context.startActivity(intent);
        }
    }
}
