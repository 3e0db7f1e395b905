/*
 * Request whose path is the shared HTTP prefix, then vendor/, then the id field, so id must be set
 * before the path is read.
 */
package com.uu.leasingcar.login.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LoginVendorDetailRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {

        // Java concatenation turns a null id into the text null in the path.
        return HttpConstant.sHttpPrefix + "vendor/" + id;
    }
}
