package com.uu.leasingcar.message.model.bean;

import android.content.Context;
import android.content.Intent;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.product.controller.ProductDetailActivity;
import com.uu.leasingcar.product.model.ProductDataManager;
import com.uu.leasingcar.product.model.bean.ProductBean;

import java.util.Map;

public class MessageView9Bean extends MessageViewBean {


    @Override
    public Integer fetchTypeId() {
        return 9;
    }

    @Override
    public String fetchTitle() {
        return "审核拒绝提醒";
    }
    @Override
    protected String[] contentTitles() {
        String[] list = {"车辆类型","失败原因"};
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
        return ProductDetailActivity.class;
    }

    @Override
    public Boolean starIntentIfNeed(Context context) {
        boolean result = false;
        Class activityClass = intentActivityClass();
        if (activityClass != null) {
            Map<String, Object> intentValue = intentValueMap();
            Long id = LongUtils.typeObjectToLong(intentValue.get("id"));

            ProductBean productBean = ProductDataManager.getInstance().findProductBean(id);
            Intent intent = new Intent(context, intentActivityClass());
            intent.putExtra(ProductDetailActivity.sIntentBean, productBean);
            context.startActivity(intent);
            result = true;
        }
        return result;
    }

}
