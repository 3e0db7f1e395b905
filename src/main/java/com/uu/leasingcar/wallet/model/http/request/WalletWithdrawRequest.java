/*
 * Withdrawal submission request: getObject is overridden to return the caller-set bean, so that
 * object becomes the request's body object.
 */
package com.uu.leasingcar.wallet.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 钱包提现
 */
public class WalletWithdrawRequest extends BasicRequest {
    public Object bean;
    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"withdraw";
    }

    @Override
    public Object getObject() {
        return bean;
    }

}
