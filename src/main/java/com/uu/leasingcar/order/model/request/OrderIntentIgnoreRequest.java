/*
 * Carries an intent order id, a price and a type string against the fixed "intentOrder" path,
 * which the path itself never varies by these fields.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderIntentIgnoreRequest extends BasicRequest {
    public Long intent_order_id;
    public Long price;
    public String type;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "intentOrder" ;
    }
}
