/*
 * Builds the permission module's storage key by appending _sp to the privateModule result for
 * sModuleKey; PermissionDataManager opens its store with this key.
 */
package com.uu.leasingcar.permission.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class PerUtils extends CommonUtils
{
    // /////////////////////// 本地化标志 ///////////////////////

    public static String sModuleKey = "PermissionModule";

    public static String moduleSpKey()
    {
        return privateModule(sModuleKey) + "_sp";
    }
}
