/*
 * Builds a per-item path from the shared prefix, "spec/" and the id; a null id is appended as the
 * text "null".
 */
package com.uu.leasingcar.route.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class RoutePutRequest extends BasicRequest {
    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "spec/"+id;
    }
}
