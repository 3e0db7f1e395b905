/*
 * Returns the fixed "orders" path; since and until start as null, while size starts at 100 because
 * it is a primitive int with an initializer.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderListRequest extends BasicRequest{

    public Long since;
    public Long until;
    public int size = 100;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "orders"  ;
    }
}
