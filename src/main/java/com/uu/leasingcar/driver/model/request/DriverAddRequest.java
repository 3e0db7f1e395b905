/*
 * Request that targets the driver path under HttpConstant.sHttpPrefix, for adding one driver.
 */
package com.uu.leasingcar.driver.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class DriverAddRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"driver";
    }

}
