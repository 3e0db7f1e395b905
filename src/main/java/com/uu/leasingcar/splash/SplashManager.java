package com.uu.leasingcar.splash;

/**
 *
 *描述：启动界面相关操作类
 */
public class SplashManager {
}
