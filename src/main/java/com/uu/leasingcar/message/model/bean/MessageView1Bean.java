package com.uu.leasingcar.message.model.bean;

import android.content.Context;
import android.content.Intent;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.order.controller.OrderDetailOfferActivity;

import java.util.Map;

public class MessageView1Bean extends MessageViewBean {

    @Override
    public Integer fetchTypeId() {
        return 1;
    }

    @Override
    public String fetchTitle() {
        return "即时报价提醒";
    }

    @Override
    public String[] contentTitles() {
        String[] list = {"时间","出发地","到达地","数量","天数"};
        return list;
    }


    @Override
    protected Map<String, Object> intentValueMap() {
        Map<String, Object> intentValue = super.intentValueMap();

        Object obj = fetchValueForKey("intent_order_id");
        if (obj != null) {
            intentValue.put("id", LongUtils.typeObjectToLong(obj));
        }

        return intentValue;
    }


    @Override
    protected Class intentActivityClass() {
        return OrderDetailOfferActivity.class;
    }

    @Override
    public Boolean starIntentIfNeed(Context context) {
        boolean result = false;
        Class activityClass = intentActivityClass();
        if (activityClass != null) {
            Map<String, Object> intentValue = intentValueMap();
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(OrderDetailOfferActivity.sIntentValueKey, LongUtils.typeObjectToLong(intentValue.get("id")));
            context.startActivity(intent);
            result = true;
        }
        return result;
    }

}
