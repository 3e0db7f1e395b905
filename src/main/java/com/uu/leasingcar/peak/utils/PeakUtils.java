/*
 * Builds this module's storage key by appending _sp to the privateModule result for sModuleKey;
 * changing sModuleKey changes the key.
 */
package com.uu.leasingcar.peak.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class PeakUtils extends CommonUtils
{
    // /////////////////////// 本地化标志 ///////////////////////

    public static String sModuleKey = "RouteModule";

    public static String moduleSpKey()
    {
        return privateModule(sModuleKey) + "_sp";
    }
}
