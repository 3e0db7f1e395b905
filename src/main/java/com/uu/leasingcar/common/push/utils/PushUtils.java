/*
 * Builds the preference key names used by the push module.
 */
package com.uu.leasingcar.common.push.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class PushUtils extends CommonUtils {

    public static String sModuleKey = "PushModule";

    /**!
     * 存储的sharePreferences的key
     */
    public static String sModuleCommonSpKey = PushUtils.sModuleKey + "_sp";

    /**!
     * 存储的sharePreferences的key
     */
    public static String moduleSpKey() {
        // Adds the same "_sp" suffix to whatever the inherited privateModule derives from the
        // module key, unlike the fixed sModuleCommonSpKey that PushManager opens.
        return PushUtils.privateModule(sModuleKey) + "_sp";
    }

}
