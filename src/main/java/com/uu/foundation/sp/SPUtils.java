/*
 * Wraps one private SharedPreferences file holding nullable strings and longs: writing null
 * removes the key, and reads give null for keys never stored. Writes use apply, so they land in
 * memory at once and on disk later.
 */
package com.uu.foundation.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.uu.foundation.application.AppContextUtils;

/** SharedPreferences file named by the given key, in the application context. */
public class SPUtils {
    private final SharedPreferences mSp;

    public SPUtils(String fileName) {
        mSp = AppContextUtils.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mSp.getString(key, null);
    }

    public void putString(String key, String value) {
        if (value == null) {
            mSp.edit().remove(key).apply();
        } else {
            mSp.edit().putString(key, value).apply();
        }
    }

    /** null when the key was never stored. */
    public Long getLong(String key) {
        // contains tells a missing key from a stored 0, which getLong's default alone could not.
        return mSp.contains(key) ? mSp.getLong(key, 0L) : null;
    }

    public void putLong(String key, Long value) {
        if (value == null) {
            mSp.edit().remove(key).apply();
        } else {
            mSp.edit().putLong(key, value).apply();
        }
    }
}
