/*
 * PUT payload that toggles receiving intent orders. UserDataManager fills the field with 1 for yes
 * and 0 for no.
 */
package com.uu.leasingcar.user.model.http;

import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.entity.BasicRequest;

/**
 * 用户是否接受订单意向
 */
public class UserIntentPutRequest extends BasicRequest {

    public Integer receive_intent_order;

    @Override
    public String getHttpRequestPath() {
        return HttpConstant.sHttpPrefix + "user/receive_intent_order";
    }
}
