/*
 * Static helpers for the message module: a preference key derived from the module name, a lookup
 * from Chinese display labels to response field names, and a table of message view beans keyed by
 * each bean's own type id. Both tables are built on the first request and kept in static fields,
 * so later calls return the same map instance without rebuilding it.
 */
package com.uu.leasingcar.message.utils;

import com.uu.foundation.common.utils.CommonUtils;
import com.uu.leasingcar.message.model.bean.MessageView10Bean;
import com.uu.leasingcar.message.model.bean.MessageView11Bean;
import com.uu.leasingcar.message.model.bean.MessageView12Bean;
import com.uu.leasingcar.message.model.bean.MessageView13Bean;
import com.uu.leasingcar.message.model.bean.MessageView15Bean;
import com.uu.leasingcar.message.model.bean.MessageView16Bean;
import com.uu.leasingcar.message.model.bean.MessageView1Bean;
import com.uu.leasingcar.message.model.bean.MessageView2bean;
import com.uu.leasingcar.message.model.bean.MessageView3Bean;
import com.uu.leasingcar.message.model.bean.MessageView4Bean;
import com.uu.leasingcar.message.model.bean.MessageView5Bean;
import com.uu.leasingcar.message.model.bean.MessageView6Bean;
import com.uu.leasingcar.message.model.bean.MessageView7Bean;
import com.uu.leasingcar.message.model.bean.MessageView8Bean;
import com.uu.leasingcar.message.model.bean.MessageView9Bean;
import com.uu.leasingcar.message.model.bean.MessageViewBean;

import java.util.HashMap;
import java.util.Map;

public class MessageUtils extends CommonUtils {

    /**
     * The module name that moduleSpKey passes to privateModule to build the preference key.
     */
    public static String sModuleKey = "MessageModule";

    /**
     * Appends "_sp" to whatever privateModule returns for sModuleKey, so the key follows any
     * change to sModuleKey.
     */
    public static String moduleSpKey() {
        return privateModule(sModuleKey) + "_sp";
    }

    /**
     * 中文名称与字段名的对应map
     */
    private static Map<String , String> messageKeys;

    /**
     * Builds the label map on the first call and returns the cached instance afterwards. Several
     * labels share a field name: 价格 and 佣金金额 both map to price, and 车辆类型 and 审核内容 both map to
     * car_type. A lookup from field name back to label is therefore not unique.
     */
    public static Map<String , String> fetchKeyMaps() {
        if (messageKeys == null) {
            messageKeys = new HashMap<>();

            //出发时间
            messageKeys.put("时间" , "depart_time");
            //出发地
            messageKeys.put("出发地" , "departure");
            //到达地
            messageKeys.put("到达地" , "arrival");
            //数量
            messageKeys.put("数量" , "bus_num");

            //天数
            messageKeys.put("天数" , "days");
            //价格
            messageKeys.put("价格" , "price");
            //联系人
            messageKeys.put("联系人" , "contact");
            //联系电话
            messageKeys.put("联系电话" , "contact_mobile");

            //佣金金额
            messageKeys.put("佣金金额" , "price");
            //佣金来源
            messageKeys.put("佣金来源" , "source");

            // Labels for withdrawal messages, read from create_time and money.
            messageKeys.put("提现时间" , "create_time");
            messageKeys.put("提现金额" , "money");

            // Label for a failure reason read from remark, followed by a vehicle type label.
            messageKeys.put("失败原因" , "remark");
            messageKeys.put("车辆类型" , "car_type");

            messageKeys.put("审核内容" , "car_type");
            messageKeys.put("车牌号" , "car_num");

            // Labels for account cancellation and administrator name.
            messageKeys.put("注销账号" , "account");
            messageKeys.put("管理员姓名" , "name");

            messageKeys.put("管理员角色" , "role");
            // 管理员姓名 was already put above with the same value, so this put leaves the map
            // unchanged. The 20 puts yield 19 distinct labels.
            messageKeys.put("管理员姓名" , "name");
        }
        return messageKeys;
    }

    /**
     * Cached table from type id to view bean, null until fetchAllMessageBean first runs.
     */
    private static Map<Integer, MessageViewBean> messageViewBean;

    /**
     * Fills a local map first and assigns the static field only after every bean is added, so a
     * caller never receives a half-built table. Keys come from each bean's fetchTypeId(), not from
     * its class name. If two beans returned the same id, the later put would replace the earlier
     * bean.
     */
    public static Map<Integer, MessageViewBean> fetchAllMessageBean() {
        if (messageViewBean == null) {
            Map<Integer, MessageViewBean> viewMap = new HashMap<>();
            MessageViewBean bean1 = new MessageView1Bean();
            viewMap.put(bean1.fetchTypeId(), bean1);
            MessageViewBean bean2 = new MessageView2bean();
            viewMap.put(bean2.fetchTypeId(), bean2);
            MessageViewBean bean3 = new MessageView3Bean();
            viewMap.put(bean3.fetchTypeId(), bean3);
            MessageViewBean bean4 = new MessageView4Bean();
            viewMap.put(bean4.fetchTypeId(), bean4);
            MessageViewBean bean5 = new MessageView5Bean();
            viewMap.put(bean5.fetchTypeId(), bean5);
            MessageViewBean bean6 = new MessageView6Bean();
            viewMap.put(bean6.fetchTypeId(), bean6);
            MessageViewBean bean7 = new MessageView7Bean();
            viewMap.put(bean7.fetchTypeId(), bean7);
            MessageViewBean bean8 = new MessageView8Bean();
            viewMap.put(bean8.fetchTypeId(), bean8);
            MessageViewBean bean9 = new MessageView9Bean();
            viewMap.put(bean9.fetchTypeId(), bean9);
            MessageViewBean bean10 = new MessageView10Bean();
            viewMap.put(bean10.fetchTypeId(), bean10);
            MessageViewBean bean11 = new MessageView11Bean();
            viewMap.put(bean11.fetchTypeId(), bean11);
            MessageViewBean bean12 = new MessageView12Bean();
            viewMap.put(bean12.fetchTypeId(), bean12);
            MessageViewBean bean13 = new MessageView13Bean();
            viewMap.put(bean13.fetchTypeId(), bean13);
            MessageViewBean bean15 = new MessageView15Bean();
            viewMap.put(bean15.fetchTypeId(), bean15);
            MessageViewBean bean16 = new MessageView16Bean();
            viewMap.put(bean16.fetchTypeId(), bean16);
            messageViewBean = viewMap;
        }
        return messageViewBean;
    }
}
