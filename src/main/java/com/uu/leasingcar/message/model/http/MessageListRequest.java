/*
 * Describes a request to the messages endpoint under the shared HTTP prefix, carrying three
 * optional values (since, page size, type) that callers set through the setters.
 */
package com.uu.leasingcar.message.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

public class MessageListRequest extends BasicRequest {

    /**
     * The fields use boxed types, so each stays null until its setter is called with a value.
     */
    private Long since;

    private Integer per_page;

    private Integer type;

    public Long getSince() {
        return since;
    }

    public void setSince(Long since) {
        this.since = since;
    }

    public Integer getPer_page() {
        return per_page;
    }

    public void setPer_page(Integer per_page) {
        this.per_page = per_page;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "messages";
    }
}
