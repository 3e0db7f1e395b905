/*
 * Holds module constants and two helpers that rewrite the "min_time" and "max_time" entries of a
 * parameter map in place. mapToDateString turns numeric timestamps into "HH:mm" text, and
 * mapToDateLong parses that text back into millisecond numbers. Both methods return the same map
 * they were given. Any exception is caught and logged, so the map may come back only partly
 * converted.
 */
package com.uu.leasingcar.route.utils;

import android.text.TextUtils;
import android.util.Log;

import com.uu.foundation.common.utils.CommonUtils;
import com.uu.foundation.common.utils.DateUtil;
import com.uu.foundation.common.utils.LongUtils;
import com.uu.foundation.file_select.utils.TimeUtils;

import java.util.Date;
import java.util.Map;

public class RouteUtils extends CommonUtils {

    /**
     * Key passed to the inherited privateModule helper when naming this module's preference file.
     */
    public static String sModuleKey = "RouteModule";

    /**套餐线路*/
    public static int sRoute_spec_combo = 1;
    /**定制线路*/
    public static int sRoute_spec_line = 2;

    //module SP文件名 存储本模块的一些用户偏好的数据
    public static String moduleSpKey() {
        // The file name is whatever privateModule returns for "RouteModule", followed by "_sp".
        return privateModule(sModuleKey) + "_sp";
    }

    /**
     * 日期时间格式转换成date类型String
     * @param data 添加的套餐参数表
     */
    public static Map<String, Object> mapToDateString(Map<String, Object> data) {
        try {
            // A missing key is skipped, so maps that lack either time are returned without that
            // entry.
            Object min_date = data.get("min_time");
            if (null != min_date) {
                Long min_long = LongUtils.typeObjectToLong(min_date);
                // 秒级时间戳转为毫秒
                if (min_long < 10000000000L && min_long > 1000000000L) {
                    // Example: 1500000000 lies between 1e9 and 1e10, so it is read as seconds and
                    // becomes 1500000000000 ms; millisecond values are above the range and pass
                    // unchanged.
                    min_long = min_long * 1000;
                }
                String min_string = TimeUtils.timeFormat(min_long, "HH:mm");
                // The entry changes type from a number to a String, so later readers of this map
                // must expect text.
                data.put("min_time", min_string);
            }
            Object max_date = data.get("max_time");
            if (null != max_date) {
                Long max_long = LongUtils.typeObjectToLong(max_date);
                if (max_long < 10000000000L && max_long > 1000000000L) {
                    max_long = max_long * 1000;
                }
                String max_string = TimeUtils.timeFormat(max_long, "HH:mm");
                data.put("max_time", max_string);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RouteUtils", "时间转换错误");
        }
        return data;
    }

    /**
     * 日期时间格式转换成Long类型数字
     */
    public static Map<String, Object> mapToDateLong(Map<String, Object> data) {
        try {
            Object min_date = data.get("min_time");
            // Only String values are converted, so an entry that already holds a number is left as
            // it is.
            if (null != min_date && min_date instanceof String) {
                String min_string = (String) min_date;
                // Empty text and "0" are kept as they are, not parsed.
                if (!TextUtils.isEmpty(min_string) && !min_string.equals("0")) {
                    Date date = DateUtil.str2Date(min_string, "HH:mm");
                    // If the text does not parse to a Date, the original string stays in the map.
                    if (date != null) {
                        Long min_long = date.getTime();
                        data.put("min_time", min_long);
                    }
                }
            }
            Object max_date = data.get("max_time");
            if (null != max_date && max_date instanceof String) {
                String max_string = (String) max_date;
                if (!TextUtils.isEmpty(max_string) && !max_string.equals("0")) {
                    Date date = DateUtil.str2Date(max_string, "HH:mm");
                    if (date != null) {
                        Long max_long = date.getTime();
                        data.put("max_time", max_long);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RouteUtils", "时间转换错误1");
        }
        return data;
    }
}
