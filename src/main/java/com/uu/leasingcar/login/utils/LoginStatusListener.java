/*
 * Callback contract for login and logout events, with two string constants whose values equal the
 * two method names.
 */
package com.uu.leasingcar.login.utils;

/**
 * 功能描述:用户登录监听
 */

public interface LoginStatusListener {

    public static String sMethod_loginSuccess = "loginSuccess";
    public static String sMethod_logoutSuccess = "logoutSuccess";

    public void loginSuccess();
    public void logoutSuccess();
}
