/*
 * Shows toasts with the application context from any thread, moving the call to the main thread
 * when needed.
 */
package com.uu.foundation.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.uu.foundation.application.AppContextUtils;

public class ToastUtils {
    /**
     * A single handler bound to the main looper serves every call.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showLongToast(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    public static void showShortToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    private static void show(final String message, final int duration) {
        // Empty text or a missing application context shows nothing.
        if (TextUtils.isEmpty(message) || AppContextUtils.getContext() == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The reposted call re-enters show on the main thread and passes this check.
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    show(message, duration);
                }
            });
            return;
        }
        Toast.makeText(AppContextUtils.getContext(), message, duration).show();
    }
}
