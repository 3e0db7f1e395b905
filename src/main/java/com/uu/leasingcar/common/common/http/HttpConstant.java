package com.uu.leasingcar.common.common.http;

public class HttpConstant {

    // 网络请求前缀
    public static String sWapHttpPrefix = "https://wap.carrental.example/app/";
    public static int sHttpVersion = 1;

    /**
     * Base address for vendor API requests. It is static but not final, so code can reassign it at
     * runtime; the setting leasingcar.api points it at another server.
     */
    public static String sHttpPrefix = System.getProperty("leasingcar.api", "https://vendor-api.carrental.example/");
}
