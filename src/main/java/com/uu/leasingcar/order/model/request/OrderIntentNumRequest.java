/*
 * Declares no fields of its own and always returns the fixed "intentOrder/count" path.
 */
package com.uu.leasingcar.order.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class OrderIntentNumRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath(){
        return HttpConstant.sHttpPrefix + "intentOrder/count" ;
    }
}
