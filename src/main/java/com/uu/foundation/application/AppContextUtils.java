/*
 * Keeps one process-wide Context, preferring the application context so no Activity is held; it is
 * null until init runs.
 */
package com.uu.foundation.application;

import android.content.Context;

public class AppContextUtils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
