/*
 * Wraps one shared Gson instance for converting objects to and from JSON text.
 */
package com.uu.foundation.common.utils;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Gson helpers; fromJson answers null for null or unparsable text. */
public class JSONUtils {
    /**
     * Gson is thread-safe, so one instance serves all callers.
     */
    private static final Gson sGson = new Gson();

    public static String toJson(Object object) {
        return sGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // The cast selects the Type overload, so both methods share one error path.
        return fromJson(json, (Type) cls);
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return sGson.fromJson(json, type);
        } catch (Exception e) {
            // The log line includes the full input text.
            Log.w("JSONUtils", "not parsable as " + type + ": " + json, e);
            return null;
        }
    }
}
