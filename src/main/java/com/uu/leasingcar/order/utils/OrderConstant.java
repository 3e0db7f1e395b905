/*
 * Holds the order module's integer codes for order status, refund type and order type, and turns
 * those codes into display labels and color resource ids. Each lookup method compares the code
 * against the constants in a fixed order and returns the label of the first match. If nothing
 * matches it falls back to an empty string, or to green for the color method. The
 * shared-preferences key is built from sModuleKey by the inherited privateModule helper.
 */
package com.uu.leasingcar.order.utils;

import com.uu.foundation.common.utils.CommonUtils;
import com.uu.leasingcar.R;

public class OrderConstant extends CommonUtils {
    public static String sModuleKey = "OrderModule";
    /**
     * Appends "_sp" to whatever privateModule returns for sModuleKey, so changing sModuleKey also
     * changes this key.
     */
    public static String moduleSpKey() {
        return privateModule(sModuleKey) + "_sp";
    }

    /**
     * Status codes run from 1 to 9 in order, plus 81 for a failed refund; they are boxed Integers,
     * so they are compared with equals, as the label methods do.
     */
    public static Integer sOrderStatusWaitPay = 1;
    public static Integer sOrderStatusWaitConfirm = 2;
    public static Integer sOrderStatusWaitDistribution = 3;
    public static Integer sOrderStatusWaitService = 4;
    public static Integer sOrderStatusServicing = 5;
    public static Integer sOrderStatusFinish = 6;
    public static Integer sOrderStatusRefunding = 7;
    public static Integer sOrderStatusRefunded = 8;
    public static Integer sOrderStatusRefundFail = 81;
    public static Integer sOrderStatusCancel = 9;

    /**
     * Refund type codes run from 1 to 4.
     */
    public static Integer sOrderRefundTypeForCreate = 1;
    public static Integer sOrderRefundTypeForFinish = 2;
    public static Integer sOrderRefundTypeForFail = 3;
    public static Integer sOrderRefundTypeForCancel = 4;

    public static Integer sOrderTypeForDay = 1;
    public static Integer sOrderTypeForLine = 2;
    public static Integer sOrderTypeForImmediately = 3;

    /**
     * type must be non-null because equals is called on it; for example 2 matches
     * sOrderTypeForLine and gets the route label, while 0 falls through to an empty string.
     */
    public static String orderTypeString(Integer type) {
        return (type.equals(sOrderTypeForDay) ? "按天" :
                (type.equals(sOrderTypeForLine) ? "路线" :
                        (type.equals(sOrderTypeForImmediately) ? "即时报价" : ""))
        );
    }

    /**
     * status must be non-null; only codes 1 to 9 have labels here, and any other value, 81
     * included, returns an empty string.
     */
    public static String orderStatusString(Integer status) {
        return (status.equals(sOrderStatusWaitPay) ? "待支付" :
                (status.equals(sOrderStatusWaitConfirm) ? "待确认" :
                    (status.equals(sOrderStatusWaitDistribution) ? "待分配" :
                        (status.equals(sOrderStatusWaitService) ? "待服务" :
                            (status.equals(sOrderStatusServicing) ? "服务中" :
                                (status.equals(sOrderStatusFinish) ? "已完成" :
                                        (status.equals(sOrderStatusRefunding) ? "退款中" :
                                                (status.equals(sOrderStatusRefunded) ? "已退款" :
                                                        (status.equals(sOrderStatusCancel) ? "已取消" : "")))))))));
    }

    /**
     * Takes a raw int rather than a constant: 1 to 4 map to labels and anything else maps to an
     * empty string; orderIntentStatusColor uses the same numbering.
     */
    public static String orderIntentStatus(int status) {
        return (status == 1 ? "等待回应" :
                (status == 2 ? "已成交" :
                        (status == 3 ? "已拒绝" :
                                (status == 4 ? "已失效" : ""))));
    }

    /**
     * Unboxes status, so a null status throws; 1, 2 and 3 have labels and any other value gives an
     * empty string.
     */
    public static String orderRefundStatusString(Integer status) {
        return (status.intValue() == 1 ? "退款中" :
                (status.intValue() == 2 ? "已退款" :
                (status.intValue() == 3 ? "已拒绝" :  "")));
    }

    /**
     * Starts from green, so codes outside 1 to 4 keep it; 1 gives dark red, 2 green, and 3 and 4
     * gray. The result is a color resource id, not a resolved color value.
     */
    public static int orderIntentStatusColor(int status) {
        int color = R.color.text_green;
        if (status == 1) {
            color = R.color.red_dark;
        } else if (status == 2) {
            color = R.color.text_green;
        } else if (status == 3) {
            color = R.color.text_gray;
        } else if (status == 4) {
            color = R.color.text_gray;
        }
        return color;
    }
    final static public int sItemOrder = 11;
}
