/*
 * Request whose path ends with the driver id. Set id before the path is read: id 42 gives the
 * prefix plus "driver/42".
 */
package com.uu.leasingcar.driver.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class DriverPutRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix+"driver/"+id;
    }

}
