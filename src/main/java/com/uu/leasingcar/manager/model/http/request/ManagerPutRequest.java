package com.uu.leasingcar.manager.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * Same path as the detail request; a null id gives ".../user/null".
 */
public class ManagerPutRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/" + id;
    }
}
