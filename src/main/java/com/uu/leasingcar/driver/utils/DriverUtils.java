/*
 * Builds the driver module's preference key: privateModule("DriverModule") with "_sp" appended,
 * inherited from CommonUtils.
 */
package com.uu.leasingcar.driver.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class DriverUtils extends CommonUtils {
    ///////////////////////////////
    // Static
    ///////////////////////////////

    public static String sModuleKey = "DriverModule";

    ///////////////////////////////
    // Module key
    ///////////////////////////////

    public static String moduleSpKey(){
        return privateModule(sModuleKey)+"_sp";
    }
}
