/*
 * Paged wallet detail list request to the withdraws path; type and page come from the caller, and
 * per_page defaults to 30 items.
 */
package com.uu.leasingcar.wallet.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 获取钱包明细
 */
public class WalletWithdrawListRequest extends BasicRequest {
    public int type;
    public int page;
    public int per_page = 30;
    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"withdraws";
    }
}
