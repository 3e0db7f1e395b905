/*
 * Callback base for one-value results; onError defaults to logging a warning.
 */
package com.uu.foundation.common.http;

import android.util.Log;

public abstract class DMListener<T> {
    public abstract void onFinish(T data);

    public void onError(String error) {
        Log.w("DMListener", "onError: " + error);
    }
}
