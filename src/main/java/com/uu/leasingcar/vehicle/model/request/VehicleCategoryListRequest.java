/*
 * Category list request: its path is the shared HTTP prefix plus "noauth/categorys", and its one
 * parameter is a nullable Long named since.
 */
package com.uu.leasingcar.vehicle.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 获取车型数据
 */

public class VehicleCategoryListRequest extends BasicRequest {

    // ------------------------------------------------------- 网络请求地址

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "noauth/categorys";
    }

    // ------------------------------------------------------- 请求参数

    public Long since;
}
