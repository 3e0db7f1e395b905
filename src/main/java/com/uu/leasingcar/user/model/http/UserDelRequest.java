/*
 * Request for deleting a member. The id is concatenated into the path, so a null id produces a
 * path ending in user/null.
 */
package com.uu.leasingcar.user.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * description：删除成员
 */

public class UserDelRequest extends BasicRequest {

    public Long id;

    public String verify_code;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/" + id;
    }
}
