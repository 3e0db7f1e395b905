/*
 * Builds the path for one order by appending the id after "order/"; a null id yields "order/null".
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderDetailRequest extends BasicRequest {
    public Long id;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "order/" +  id;
    }
}
