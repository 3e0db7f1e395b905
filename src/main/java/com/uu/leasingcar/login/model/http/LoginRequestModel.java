/*
 * Request addressed to noauth/login under the shared HTTP prefix, carrying a mobile number and a
 * verification code in public fields.
 */
package com.uu.leasingcar.login.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class LoginRequestModel extends BasicRequest {

    public String mobile;//	手机号
    public String verify_code;//	验证码

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "noauth/login";
    }
}
