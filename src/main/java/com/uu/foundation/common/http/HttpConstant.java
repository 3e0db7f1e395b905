/*
 * Mutable global settings: two URL prefixes and a version number that defaults to 1.
 */
package com.uu.foundation.common.http;

public class HttpConstant {
    public static String sHttpPrefix = "";
    public static String sWapHttpPrefix = "";
    public static int sHttpVersion = 1;
}
