/*
 * List request; since carries the stored sync point so the server returns only later changes.
 */
package com.uu.leasingcar.fleet.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class FleetListRequest extends BasicRequest {

    public Long since;
    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "motorcades";
    }
}
