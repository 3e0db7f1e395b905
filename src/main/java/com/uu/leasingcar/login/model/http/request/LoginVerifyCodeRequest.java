/*
 * Request carrying one mobile number, addressed to noauth/verifyCode under the shared HTTP prefix.
 */
package com.uu.leasingcar.login.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LoginVerifyCodeRequest extends BasicRequest {

    public String mobile;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "noauth/verifyCode";
    }
}
