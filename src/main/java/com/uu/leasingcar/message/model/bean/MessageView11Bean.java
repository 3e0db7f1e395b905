package com.uu.leasingcar.message.model.bean;

import android.content.Context;
import android.content.Intent;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.leasingcar.vehicle.controller.VehicleDetailActivity;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleBean;

import java.util.Map;

public class MessageView11Bean extends MessageViewBean {

    @Override
    public Integer fetchTypeId() {
        return 11;
    }

    @Override
    public String fetchTitle() {
        return "审核拒绝提醒";
    }


    @Override
    public String fetchValueStringForName(String key) {
        if (key.equals("审核类型")) {
            return "包车产品";
        } else if (key.equals("审核内容")) {
            String id = "car_num";
            Object obj = noticeValue.get(id);
            return fetchValueString(obj, id);
        }
        return super.fetchValueStringForName(key);
    }

    @Override
    protected String[] contentTitles() {
        String[] list = {"审核类型", "审核内容", "失败原因"};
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
        return VehicleDetailActivity.class;
    }

    @Override
    public Boolean starIntentIfNeed(Context context) {
        boolean result = false;
        Class activityClass = intentActivityClass();
        if (activityClass != null) {
            Map<String, Object> intentValue = intentValueMap();
            Long id = LongUtils.typeObjectToLong(intentValue.get("id"));

            VehicleBean vehicleBean = VehicleDataManager.getInstance().findVehicleBean(id);
            Intent intent = new Intent(context, intentActivityClass());
            intent.putExtra(VehicleDetailActivity.sIntentBean, vehicleBean);
            context.startActivity(intent);
            result = true;
        }
        return result;
    }

}
