/*
 * Builds the path for the offLineApply endpoint, which ends with the value of the public id field.
 */
package com.uu.leasingcar.product.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class ProductOffLineRequest extends BasicRequest {

    /**
     * This must be set before the path is read; if it is null, the path ends in the text null.
     */
    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "chartered_vehicle/offLineApply/" + id;
    }
}
