/*
 * Builds its path as the shared HTTP prefix plus "specs", and carries an optional since value as
 * its only declared field.
 */
package com.uu.leasingcar.route.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class RouteListRequest extends BasicRequest{
    public Long since;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "specs";
    }
}
