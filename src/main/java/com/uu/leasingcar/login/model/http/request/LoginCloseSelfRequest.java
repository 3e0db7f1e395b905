/*
 * Request with no fields of its own, addressed to user/deleteCode under the shared HTTP prefix.
 */
package com.uu.leasingcar.login.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LoginCloseSelfRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/deleteCode";
    }
}
