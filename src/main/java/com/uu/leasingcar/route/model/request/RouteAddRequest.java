/*
 * Builds the request path for this call by appending "spec" to the shared HTTP prefix; it declares
 * no body fields of its own.
 */
package com.uu.leasingcar.route.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class RouteAddRequest extends BasicRequest{

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "spec";
    }
}
