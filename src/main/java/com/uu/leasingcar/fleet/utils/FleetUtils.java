/*
 * Holds the fleet module key and derives the name of the module's preference store from it.
 */
package com.uu.leasingcar.fleet.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class FleetUtils extends CommonUtils {

    public static String sModuleKey = "FleetModule";

    public static String moduleSpKey() {
        return privateModule(sModuleKey) + "_sp";
    }

}
