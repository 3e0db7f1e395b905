/*
 * Request for a user's profile at user/center. The id travels as a field and is not part of the
 * path.
 */
package com.uu.leasingcar.user.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 用户信息接口 获取用户的昵称等信息
 */
public class UserInfoRequest extends BasicRequest {
    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/center";
    }
}
