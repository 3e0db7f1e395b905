/*
 * Request with no fields of its own, addressed to user/logout under the shared HTTP prefix.
 */
package com.uu.leasingcar.login.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LogoutRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/logout";
    }
}
