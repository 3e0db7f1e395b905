package com.uu.foundation.common;

/**
 * The values are plain static fields, so an app can overwrite them.
 */
public class Constant {
    public static class Config {
        /** Authority of the file-select provider, used for camera output URIs. */
        public static String sFileAuthorities = "com.uu.foundation.file_select.server";
    }
}
