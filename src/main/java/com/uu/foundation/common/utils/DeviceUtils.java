/*
 * Gives a device identifier: the system ANDROID_ID when present, otherwise one generated id that
 * is stored in private preferences and reused.
 */
package com.uu.foundation.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {
    /** ANDROID_ID, or a random id kept in preferences when the system has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("DeviceModule_sp", Context.MODE_PRIVATE);
        id = sp.getString("deviceId", null);
        if (id == null) {
            // A random UUID without dashes, which is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes asynchronously, and the id is returned at once.
            sp.edit().putString("deviceId", id).apply();
        }
        return id;
    }
}
