/*
 * Downloads an image with the shared OkHttp client and decodes it off the main thread. The bitmap
 * then goes to an ImageView and an optional listener on the main thread, and the view's tag is
 * used to ignore answers for a URL the view no longer shows.
 */
package com.uu.foundation.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.http.HttpManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ImageUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Loads url into imageView in the background; the view keeps the url as its tag so a late
     * answer for an older url is dropped. The listener (may be null) is called on the main thread.
     */
    public static void displayForCallback(Context context, final ImageView imageView, final String url,
                                          final DMListener<Bitmap> listener) {
        // Setting the tag before validation means even a rejected URL supersedes any load still in
        // flight for this view.
        imageView.setTag(url);
        // The prefix test accepts both http and https addresses.
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            fail(listener, "图片地址无效");
            return;
        }
        Request request = new Request.Builder().url(url).build();
        HttpManager.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, "图片加载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                final Bitmap bitmap;
                try {
                    // decodeStream gives null for data that is not an image, and that is then
                    // reported as a failure.
                    bitmap = response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                } finally {
                    // Closing in finally releases the response even when decoding throws.
                    response.close();
                }
                if (bitmap == null) {
                    fail(listener, "图片加载失败");
                    return;
                }
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                        // The listener gets the bitmap even when the view has moved on to another
                        // URL.
                        if (listener != null) {
                            listener.onFinish(bitmap);
                        }
                    }
                });
            }
        });
    }

    /**
     * Errors are posted to the main thread too, and they are dropped when there is no listener.
     */
    private static void fail(final DMListener<Bitmap> listener, final String message) {
        if (listener == null) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }
}
