/*
 * PUT payload carrying a new avatar value, sent to the user/avatar path under the shared HTTP
 * prefix.
 */
package com.uu.leasingcar.user.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 用户头像编辑
 */
public class UserAvatarPutRequest extends BasicRequest {

    public String avatar;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/avatar";
    }
}
