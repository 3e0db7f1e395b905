/*
 * Request whose path is the peakSeason endpoint followed by id; set id first, because a null id is
 * appended as the text null.
 */
package com.uu.leasingcar.peak.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class PeakPutRequest extends BasicRequest
{
    public Long id;

    @Override
    public String getHttpRequestPath()
    {
        return HttpConstant.sHttpPrefix + "peakSeason/" + id;
    }
}
