/*
 * Request whose path is the shared HTTP prefix plus "citys"; CityDataManager sends it through
 * HttpManager.get to load the city list.
 */
package com.uu.leasingcar.common.city.model.request;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 业    务：拉取城市增量数据。
 * <p>
 */

public class CityIncrementRequest extends BasicRequest {

    public CityIncrementRequest() {
    }

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "citys";
    }
}
