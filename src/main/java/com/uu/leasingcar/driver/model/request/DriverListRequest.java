/*
 * Request for the driver list at the fixed drivers path; since is a public field for the caller to
 * set.
 */
package com.uu.leasingcar.driver.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class DriverListRequest extends BasicRequest {

    public Long since;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"drivers";
    }

}
