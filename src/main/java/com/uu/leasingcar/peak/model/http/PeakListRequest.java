/*
 * Request for the peakSeasons endpoint under the shared HTTP prefix, with a public since value as
 * its only field.
 */
package com.uu.leasingcar.peak.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class PeakListRequest extends BasicRequest
{
    public Long since;

    @Override
    public String getHttpRequestPath()
    {
        return HttpConstant.sHttpPrefix + "peakSeasons";
    }
}
