/*
 * Builds a request whose path is the shared HTTP prefix followed by the unread message count
 * endpoint.
 */
package com.uu.leasingcar.message.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class MessageCountRequest extends BasicRequest {
    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "message/unread";
    }
}
