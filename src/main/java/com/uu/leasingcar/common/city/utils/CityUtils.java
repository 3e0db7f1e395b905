package com.uu.leasingcar.common.city.utils;

/**
 * 描    述：城市模块相关信息。
 * <p>
 */

public class CityUtils {

    /**
     * sp key
     */
    public static final String sModuleSpKey = "CommonModule_sp";
    /**
     * db key
     */
    public static final String sModuleKey = "CommonModule";
}
