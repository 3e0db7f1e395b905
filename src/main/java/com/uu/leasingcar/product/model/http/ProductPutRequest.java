/*
 * Builds the path chartered_vehicle/ followed by the id field. The id must be set first, or the
 * text null ends the path.
 */
package com.uu.leasingcar.product.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class ProductPutRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "chartered_vehicle/" + id;
    }
}
