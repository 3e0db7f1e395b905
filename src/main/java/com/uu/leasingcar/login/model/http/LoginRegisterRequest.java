/*
 * Request with no fields of its own, addressed to noauth/register under the shared HTTP prefix.
 */
package com.uu.leasingcar.login.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LoginRegisterRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "noauth/register";
    }
}
