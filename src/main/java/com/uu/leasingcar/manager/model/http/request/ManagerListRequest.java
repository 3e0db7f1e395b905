package com.uu.leasingcar.manager.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * "since" is the incremental cursor; only rows changed after it are returned.
 */
public class ManagerListRequest extends BasicRequest {

    public Long since;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "users";
    }
}
