/*
 * Module-wide constants for products: the key used for shared preferences, and the codes for
 * review status and online status.
 */
package com.uu.leasingcar.product.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class ProductUtils extends CommonUtils{
    //module key
    public static String sModuleKey = "ProductModule";
    /**
     * Adds the suffix _sp to privateModule's result for sModuleKey.
     */
    public static String moduleSpKey(){
        return privateModule(sModuleKey) + "_sp";
    }


    /**
     * The review codes and the online codes both use the values 1 to 3. A value only makes sense
     * next to the field it is compared with.
     */
    public static int sProduct_wait_audit = 1;//待审核
    public static int sProduct_audit_pass = 2;//已通过
    public static int sProduct_audit_fail = 3;//未通过

    public static int sProduct_online_unSale= 1;//暂未发售
    public static int sProduct_online_wait_leave = 2;//申请下架
    public static int sProduct_online_onSale = 3;//在售

}
