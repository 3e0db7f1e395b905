/*
 * Request to the peakSeason endpoint under the shared HTTP prefix; its public name field carries
 * the peak's name.
 */
package com.uu.leasingcar.peak.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class PeakAddRequest extends BasicRequest
{
    public String name;

    @Override
    public String getHttpRequestPath()
    {
        return HttpConstant.sHttpPrefix + "peakSeason";
    }
}
