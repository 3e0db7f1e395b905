/*
 * Constants for the user module: its key, the three qualification review status codes, and the
 * "my" page item positions. It also derives the module's preferences key.
 */
package com.uu.leasingcar.user.utils;

import com.uu.foundation.common.utils.CommonUtils;

public class UserConstant extends CommonUtils {
    public static String sModuleKey = "UserModule";

    //资质审核状态
    public static final int sUserCheckWait = 1; //待审核
    public static final int sUserCheckPass = 2; //已审核
    public static final int sUserCheckFail = 3; //已拒绝


    //我的UI位置
    public static final int sItemProduct = 11; // 产品
    public static final int sItemWallet = 12; // 我的钱包
    public static final int sItemMainBottom = 13; // 底部提示


    /**
     * Builds the preferences key from privateModule of the module key with an _sp suffix.
     * UserDataManager opens its store with this key.
     */
    public static String moduleSpKey() {
        return privateModule(sModuleKey) + "_sp";
    }
}
