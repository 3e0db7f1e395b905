/*
 * Maps a permission need to the platform permission string, which is chosen once from the running
 * SDK level when the enum is loaded.
 */
package com.uu.foundation.common.utils;

import android.Manifest;
import android.os.Build;

public enum PermissionEnum {
    /** Reading pictures: READ_MEDIA_IMAGES from Android 13 on, READ_EXTERNAL_STORAGE before. */
    EXTERNAL_STORAGE(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
            : Manifest.permission.READ_EXTERNAL_STORAGE);

    private final String mPermission;

    PermissionEnum(String permission) {
        mPermission = permission;
    }

    public String permission() {
        return mPermission;
    }
}
