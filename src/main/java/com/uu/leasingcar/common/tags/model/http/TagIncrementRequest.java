/*
 * Describes the incremental tag request that TagDataManager.incrementTag sends: the shared HTTP
 * prefix plus noauth/evaluation_tags, carrying since as the sync point.
 */
package com.uu.leasingcar.common.tags.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class TagIncrementRequest extends BasicRequest {

    /**
     * 出发时间：从什么之后，增量同步
     */
    public Long since;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "noauth/evaluation_tags";
    }
}
