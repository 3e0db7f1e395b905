/*
 * Returns a fixed "intentOrder/bids" path, so the since field never changes the path; it only
 * rides along as a request field.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderIntentHistoryRequest extends BasicRequest {
    public Long since;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "intentOrder/bids" ;
    }
}
