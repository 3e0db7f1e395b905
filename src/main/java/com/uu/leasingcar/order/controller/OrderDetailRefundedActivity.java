/*
 * Shows a finished refund by replacing the refunding screen's extra rows with reason, time and
 * amount, dropping the status row.
 */
package com.uu.leasingcar.order.controller;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.order.model.bean.OrderDetailModel;

import java.util.LinkedHashMap;

/**
 * 退款详情
 */
public class OrderDetailRefundedActivity extends OrderDetailRefundingActivity {

    @Override
    protected LinkedHashMap<String, String> fetchRefundingExtMap(OrderDetailModel detailModel) {
        String refundTimeStr = "";
        if(detailModel.getRefund_time() != null) {
            // Seconds are scaled by 1000 to milliseconds; a null refund time leaves the time row
            // empty.
            refundTimeStr = TimeUtils.timeFormat(detailModel.getRefund_time()*1000L,"yyyy.MM.dd HH:mm");
        }

        LinkedHashMap<String, String> fetchRefundingExtMap = new LinkedHashMap<>();
        fetchRefundingExtMap.put("退款原因",detailModel.getRefund_reason());
        fetchRefundingExtMap.put("退款时间",refundTimeStr);
        // The amount is formatted by LongUtils.toCurrency and given the yuan suffix.
        fetchRefundingExtMap.put("退款金额",LongUtils.toCurrency(detailModel.getRefund_money()) + "元");
        return fetchRefundingExtMap;
    }
}
