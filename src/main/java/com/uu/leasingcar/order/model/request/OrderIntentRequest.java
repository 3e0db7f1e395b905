/*
 * Returns the fixed "intentOrders" path; the Integer since and per_page fields stay null unless
 * set and are not part of the path.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderIntentRequest extends BasicRequest {
    public Integer since;
    public Integer per_page;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "intentOrders" ;
    }
}
