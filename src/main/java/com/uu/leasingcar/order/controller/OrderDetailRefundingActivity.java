/*
 * Adds refund rows to the in-service detail. fetchExtMap takes the inherited rows and appends
 * those from fetchRefundingExtMap, which subclasses override to change the refund rows.
 */
package com.uu.leasingcar.order.controller;

import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.order.model.bean.OrderDetailModel;
import com.uu.leasingcar.order.utils.OrderConstant;

import java.util.LinkedHashMap;

/**
 * 退款详情
 */
public class OrderDetailRefundingActivity extends OrderDetailInServiceActivity{
    @Override
    protected LinkedHashMap<String, String> fetchExtMap(OrderDetailModel detailModel) {
        LinkedHashMap<String, String> fetchExtMap = super.fetchExtMap(detailModel);
        // putAll on a LinkedHashMap appends new keys after the inherited rows; a key already
        // present keeps its position but takes the refund value.
        fetchExtMap.putAll(fetchRefundingExtMap(detailModel));
        return fetchExtMap;
    }

    protected LinkedHashMap<String, String> fetchRefundingExtMap(OrderDetailModel detailModel) {
        String refundTimeStr = "";
        if(detailModel.getRefund_time() != null) {
            // A null refund time yields an empty time row instead of a formatted date.
            refundTimeStr = TimeUtils.timeFormat(detailModel.getRefund_time()*1000L,"yyyy.MM.dd HH:mm");
        }

        LinkedHashMap<String, String> fetchRefundingExtMap = new LinkedHashMap<>();
        fetchRefundingExtMap.put("退款原因",detailModel.getRefund_reason());
        fetchRefundingExtMap.put("退款时间",refundTimeStr);
        fetchRefundingExtMap.put("退款状态", OrderConstant.orderRefundStatusString(detailModel.getRefund_status()));
        return fetchRefundingExtMap;
    }
}
