/*
 * Vehicle module constants: review states numbered 1 to 3, and a key formed by appending "_sp" to
 * privateModule of the module name.
 */
package com.uu.leasingcar.vehicle.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class VehicleUtils extends CommonUtils {

    public static String sModuleKey = "VehicleModule";

    /**
     * 审核中
     */
    public static Integer sChecking = 1;

    /**
     * 审核通过
     */
    public static Integer sCheckPass = 2;

    /**
     * 审核拒绝
     */
    public static Integer sCheckFail = 3;

    public static String moduleSpKey(){
        return privateModule(sModuleKey) + "_sp";
    }

}
