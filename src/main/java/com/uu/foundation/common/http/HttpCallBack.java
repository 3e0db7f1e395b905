/*
 * Callback type for HttpManager, which calls both methods on the main thread; responseType gives
 * Gson its target type.
 */
package com.uu.foundation.common.http;

import android.util.Log;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

public abstract class HttpCallBack<T> {
    public abstract void onResponse(T response);

    public void onError(Call call, Exception e) {
        Log.w("HttpCallBack", "request failed: " + (call == null ? "" : call.request().url()), e);
    }

    /** The T of the anonymous subclass, e.g. BasicResponse<List<X>>. */
    Type responseType() {
        // For new HttpCallBack<BasicResponse<X>>() {}, the first type argument is returned; a
        // subclass that does not bind T gets Object.class, so Gson yields maps and lists.
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return Object.class;
    }
}
