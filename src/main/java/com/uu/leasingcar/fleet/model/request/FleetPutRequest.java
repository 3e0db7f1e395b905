/*
 * Request for one fleet, addressed by the id appended to its path; used for both update and
 * delete.
 */
package com.uu.leasingcar.fleet.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 *  修改车团数据
 */
public class FleetPutRequest extends BasicRequest {

    public Long id;

    @Override
    public String getHttpRequestPath() {
        // id must be set before the path is read; a null id is concatenated as the text null.
        return HttpConstant.sHttpPrefix + "motorcade/"+id;
    }
}
