/*
 * Helpers for the user module. currentUid asks the login data manager for the logged-in user's id.
 */
package com.uu.leasingcar.user.utils;

import com.uu.leasingcar.login.model.LoginDataManager;

/**
 * 工具类
 */

public class UserUtils {

    /**
     * 获取用户的用户ID
     *
     * @return 登录用户的用户ID
     */
    public static Long currentUid() {
        return LoginDataManager.getInstance().getLoginUid();
    }
}
