package com.uu.leasingcar.manager.model.http.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * Create request; the bean set through setObject is the body.
 */
public class ManagerAddRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user";
    }
}
