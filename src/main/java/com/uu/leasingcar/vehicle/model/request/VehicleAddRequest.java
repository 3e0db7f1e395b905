/*
 * Request whose path is the shared HTTP prefix followed by "bus"; it declares no parameters beyond
 * what BasicRequest provides.
 */
package com.uu.leasingcar.vehicle.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 车辆添加请求
 */

public class VehicleAddRequest extends BasicRequest {

    // ------------------------------------------------------- 网络请求地址

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "bus";
    }
}
