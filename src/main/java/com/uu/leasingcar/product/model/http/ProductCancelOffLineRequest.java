/*
 * Builds the path for the CanceloffLineApply endpoint. The path ends with the product id taken
 * from the public id field.
 */
package com.uu.leasingcar.product.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class ProductCancelOffLineRequest extends BasicRequest {

    /**
     * Set this before the path is read. If it is left null, string concatenation appends the text
     * null.
     */
    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "chartered_vehicle/CanceloffLineApply/" + id;
    }
}
