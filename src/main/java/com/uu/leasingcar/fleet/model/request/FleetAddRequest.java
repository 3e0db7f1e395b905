/*
 * Create request: its path is the shared HTTP prefix plus the fleet collection resource, and the
 * manager posts it.
 */
package com.uu.leasingcar.fleet.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class FleetAddRequest extends BasicRequest {

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "motorcade";
    }
}
