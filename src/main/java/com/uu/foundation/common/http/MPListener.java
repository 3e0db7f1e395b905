/*
 * Callback base for results carrying two values; onError defaults to logging a warning.
 */
package com.uu.foundation.common.http;

import android.util.Log;

public abstract class MPListener<T, S> {
    public abstract void onFinish(T data, S data1);

    public void onError(String error) {
        Log.w("MPListener", "onError: " + error);
    }
}
