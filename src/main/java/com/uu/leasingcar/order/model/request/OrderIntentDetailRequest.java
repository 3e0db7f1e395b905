/*
 * Builds the path for one intent order by appending the id after "intentOrder/"; a null id yields
 * "intentOrder/null".
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderIntentDetailRequest extends BasicRequest {
    public Long id;

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "intentOrder/" +  id;
    }
}
