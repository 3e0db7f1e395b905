/*
 * Vehicle list request aimed at the shared HTTP prefix plus "buses", carrying a single nullable
 * Long parameter named since.
 */
package com.uu.leasingcar.vehicle.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class VehicleListRequest extends BasicRequest{

    // ------------------------------------------------------- 网络请求地址

    @Override
    public String getHttpRequestPath() {
        // 车辆列表
        return HttpConstant.sHttpPrefix + "buses";
    }

    // ------------------------------------------------------- 请求参数

    public Long since;
}
