package com.uu.leasingcar.message.model.bean;

import android.content.Context;

import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.file_select.utils.TimeUtils;
import com.uu.leasingcar.common.city.model.bean.AddressBean;
import com.uu.leasingcar.manager.utils.ManagerUtils;
import com.uu.leasingcar.message.utils.MessageUtils;
import com.uu.leasingcar.vehicle.model.VehicleDataManager;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageViewBean {

    public Map<String, Object> noticeValue;

    public abstract Integer fetchTypeId();

    public String fetchTitle() {
        return "";
    }

    public List<String> fetchContentTitles() {
        return Arrays.asList(contentTitles());
    }

    protected String[] contentTitles() {
        String[] list = {};
        return list;
    }

    protected Object fetchValueForKey(String key) {
        return noticeValue.get(key);
    }

    public String fetchValueStringForName(String name) {
        Map<String, String> keyMap = fetchKeyMap();
        String key = keyMap.get(name);
        Object obj = noticeValue.get(key);
        return fetchValueString(obj, key);
    }

    protected String fetchValueString(Object value, String key) {
        String result;
        if (value == null) {
            result = "";
        }else {
            switch (key){
                case "money":
                    result = LongUtils.toCurrency(LongUtils.typeObjectToLong(value));
                    break;
                case "depart_time":
                    result = timeStringWithValue(value);
                    break;
                case "bus_num":
                    result = LongUtils.typeObjectToLong(value) + "辆";
                    break;
                case "price":
                    result = LongUtils.toCurrency(LongUtils.typeObjectToLong(value));
                    break;
                case "departure":
                case "arrival":
                    AddressBean addressBean = AddressBean.initBean((String) value);
                    result = addressBean.address;
                    break;
                case "days":
                    float fltDays = Float.valueOf("" + value);
                    result = LongUtils.toDay(fltDays) + "天";
                    break;
                case "source":
                    result = sourceStringWithValue(value);
                    break;
                case "create_time":
                    result = timeStringWithValue(value);
                    break;
                case "role":
                    result = roleType(value);
                    break;
                default:
                    result = "" + value;
                    break;
            }
        }

        return result;
    }

    // value is a timestamp in seconds
    private String timeStringWithValue(Object obj) {
        Long seconds = LongUtils.typeObjectToLong(obj);
        Long timeInt = seconds * 1000;
        return TimeUtils.timeFormat(timeInt, "yyyy.MM.dd HH:mm");
    }

    private String sourceStringWithValue(Object obj) {
        Integer source = LongUtils.typeObjectToLong(obj).intValue();
        String str = "--";
        if (source == 0) {
            str = "--";
        }else if (source == 1) {
            str = "--";
        }
        return str;
    }

    private String carType(Object obj) {
        Long typeId = LongUtils.typeObjectToLong(obj);
        VehicleCategoryBean vehicleCategoryBean = VehicleDataManager.getInstance().findVehicleCategoryBean(typeId);
        return vehicleCategoryBean.getName();
    }

    private String roleType(Object obj) {
        int typeId = LongUtils.typeObjectToLong(obj).intValue();
        return ManagerUtils.roleString(typeId);
    }


    protected Map<String, String> fetchKeyMap() {
        return MessageUtils.fetchKeyMaps();
    }

    protected Map<String, Object> intentValueMap() {
        return new HashMap<>();
    }

    protected Class intentActivityClass() {
        return null;
    }

    public Boolean starIntentIfNeed(Context context) {
        return false;
    }
}
