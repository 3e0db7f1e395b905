/*
 * Gives the path for the chartered_vehicles list endpoint. The path does not include the since
 * field.
 */
package com.uu.leasingcar.product.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class ProductListRequest extends BasicRequest {

    public Long since;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "chartered_vehicles";
    }
}
