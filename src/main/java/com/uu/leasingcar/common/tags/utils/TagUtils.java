/*
 * Keys for the common module: the database key, and that key with "_sp" appended for preferences.
 */
package com.uu.leasingcar.common.tags.utils;

public class TagUtils {

    public final static String sModuleKey = "CommonModule";
    public final static String sModuleSpKey = sModuleKey +"_sp";


}
