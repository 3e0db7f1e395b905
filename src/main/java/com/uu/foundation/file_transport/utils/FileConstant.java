package com.uu.foundation.file_transport.utils;

import android.text.TextUtils;

import com.uu.foundation.common.http.HttpConstant;

/**
 * Builds addresses for files stored through the upload endpoint.
 */
public class FileConstant {
    /** Thumbnail queries appended to a stored file's address. */
    public static final String sThumbAvatarQuery = "?imageView2/1/w/200/h/200";
    /**
     * Example: key "k1" gives fileDomain() + "k1?imageView2/2/w/600".
     */
    public static final String sThumbFormQuery = "?imageView2/2/w/600";

    /** Address prefix of stored files; the upload endpoint serves them back under it. */
    public static String fileDomain() {
        return HttpConstant.sHttpPrefix + "upload/";
    }

    /** Avatar thumbnail address of a storage key; "" for null or empty. Not idempotent. */
    public static String qiNiuThumbAvatarUrl(String key) {
        // Example: key "k1" gives sHttpPrefix + "upload/k1?imageView2/1/w/200/h/200".
        return TextUtils.isEmpty(key) ? "" : fileDomain() + key + sThumbAvatarQuery;
    }

    /** Form picture thumbnail address of a storage key; "" for null or empty. Not idempotent. */
    public static String qiNiuThumbFormUrl(String key) {
        return TextUtils.isEmpty(key) ? "" : fileDomain() + key + sThumbFormQuery;
    }
}
