/*
 * Update request whose path ends with the id of the vehicle being changed, so each request
 * addresses one vehicle.
 */
package com.uu.leasingcar.vehicle.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 修改车辆请求
 */

public class VehiclePutRequest extends BasicRequest {

    // ------------------------------------------------------- 网络请求地址

    @Override
    public String getHttpRequestPath() {
        // id must be set before the path is read, because string concatenation turns a null id
        // into the text "null".
        return HttpConstant.sHttpPrefix + "bus/" + id;
    }

    // ------------------------------------------------------- 请求参数

    public Long id;
}
