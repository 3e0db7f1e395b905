package com.uu.leasingcar.message.model.bean;

import android.content.Context;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.wallet.controller.WalletWithdrawDetailActivity;

import java.util.Map;

public class MessageView7Bean extends MessageViewBean {

    @Override
    public Integer fetchTypeId() {
        return 7;
    }

    @Override
    public String fetchTitle() {
        return "提现成功提醒";
    }
    @Override
    protected String[] contentTitles() {
        String[] list = {"提现时间","提现金额"};
        return list;
    }
    @Override
    protected Map<String, Object> intentValueMap() {
        Map<String, Object> intentValue = super.intentValueMap();

        Object obj = fetchValueForKey("id");
        if (obj != null) {
            intentValue.put("id", LongUtils.typeObjectToLong(obj));
        }

        return intentValue;
    }

    @Override
    protected Class intentActivityClass() {
        return WalletWithdrawDetailActivity.class;
    }

    @Override
    public Boolean starIntentIfNeed(Context context) {
        boolean result = false;
        Class activityClass = intentActivityClass();
        if (activityClass != null) {
            Map<String, Object> intentValue = intentValueMap();
            WalletWithdrawDetailActivity.intentWithId(context, LongUtils.typeObjectToLong(intentValue.get("id")));
            result = true;
        }
        return result;
    }

}
