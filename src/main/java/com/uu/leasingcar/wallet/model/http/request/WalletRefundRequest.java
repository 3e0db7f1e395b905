/*
 * Refund lookup request: the path ends with the id, so id 7 yields the prefix plus refund/7.
 * money_log_id travels as a request field.
 */
package com.uu.leasingcar.wallet.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 根据id 获取 退款信息
 */
public class WalletRefundRequest extends BasicRequest{
    public Long id;
    public Long money_log_id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"refund/"+id;
    }
}
