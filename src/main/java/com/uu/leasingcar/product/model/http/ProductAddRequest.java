/*
 * Gives the request path: HttpConstant.sHttpPrefix followed by the chartered_vehicle endpoint.
 */
package com.uu.leasingcar.product.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class ProductAddRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "chartered_vehicle";
    }
}
