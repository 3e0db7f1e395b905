/*
 * Withdrawal detail request whose path ends with the id, so id 42 yields the shared prefix plus
 * withdraw/42.
 */
package com.uu.leasingcar.wallet.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 获取 提现 id 条目信息
 */
public class WalletWithdrawDetailRequest extends BasicRequest {
    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"withdraw/"+id;
    }
}
