package com.uu.leasingcar.message.model.bean;

import com.uu.foundation.common.utils.LongUtils;

import java.util.Map;

public class MessageView5Bean extends MessageViewBean {


    @Override
    public Integer fetchTypeId() {
        return 5;
    }

    @Override
    public String fetchTitle() {
        return "佣金获得提醒";
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"佣金金额","佣金来源"};
        return list;
    }

    @Override
    protected Map<String, Object> intentValueMap() {
        Map<String, Object> intentValue = super.intentValueMap();

        Object obj = fetchValueForKey("commission_id");
        if (obj != null) {
            intentValue.put("id", LongUtils.typeObjectToLong(obj));
        }

        return intentValue;
    }

    @Override
    protected Class intentActivityClass() {
        return null;
    }

}
