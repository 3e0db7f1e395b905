/*
 * Total income request: it carries no parameters and only supplies the vendor/total_income path
 * after the shared HttpConstant prefix.
 */
package com.uu.leasingcar.wallet.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 获取钱包 总 收入
 */
public class WalletIncomeRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "vendor/total_income";
    }
}
