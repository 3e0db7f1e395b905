package com.uu.leasingcar.manager.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * The id is added to the path, so a null id gives ".../user/null".
 */
public class ManagerDetailRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/" + id;
    }
}
