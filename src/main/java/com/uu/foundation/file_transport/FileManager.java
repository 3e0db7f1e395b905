/*
 * Sends one local file to the server and reports either a storage key or an error message.
 * uploadPathTaskForImage pairs a path with a content type. startFileTask checks the file, posts it
 * with the AccountCompat token and parses the JSON reply as BasicResponse. Every outcome, the
 * early missing-file case included, goes through deliver to the main thread. The singleton's Gson
 * and Handler are shared by all uploads.
 */
package com.uu.foundation.file_transport;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.http.HttpConstant;
import com.uu.foundation.common.http.HttpManager;
import com.uu.foundation.common.http.entity.BasicResponse;
import com.uu.foundation.file_transport.task.FileBaseTask;
import com.uu.foundation.login.compat.AccountCompat;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads files as multipart POST to the "upload" endpoint, which answers {"key": ...}. */
public class FileManager {
    private static FileManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();

    public static synchronized FileManager getInstance() {
        if (sInstance == null) {
            sInstance = new FileManager();
        }
        return sInstance;
    }

    public FileBaseTask uploadPathTaskForImage(String path) {
        // The type is guessed from the extension, so "a.png" gives image/png; an unknown or absent
        // extension falls back to image/jpeg.
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path);
        return new FileBaseTask(path, type == null ? "image/jpeg" : type);
    }

    /** Uploads task's file; the listener is called on the main thread. tag is not used. */
    public void startFileTask(FileBaseTask task, Object tag, final FileBaseTask.UpLoadListener listener) {
        // A null task, a null path, a missing file or a directory all end in an error before any
        // request is built.
        File file = task == null || task.getFilePath() == null ? null : new File(task.getFilePath());
        if (file == null || !file.isFile()) {
            deliver(listener, null, "文件不存在");
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(task.getContentType()), file))
                .build();
        Request.Builder builder = new Request.Builder().url(HttpConstant.sHttpPrefix + "upload").post(body);
        String token = AccountCompat.getInstance().getToken();
        if (token != null) {
            builder.header("token", token);
        }
        // enqueue runs the callbacks on OkHttp worker threads, so they must not touch views;
        // deliver moves results to the main thread.
        HttpManager.client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, "上传失败：网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // An absent body is parsed as the empty string, which Gson turns into null,
                    // ending in the generic failure below.
                    String text = response.body() == null ? "" : response.body().string();
                    BasicResponse<Map<String, Object>> result = mGson.fromJson(text,
                            new TypeToken<BasicResponse<Map<String, Object>>>() { }.getType());
                    // Checks run in order: nothing parsed, then a failure flag with the server
                    // message or a generic one, then a missing "key", so a success without a key
                    // is still an error.
                    if (result == null) {
                        deliver(listener, null, "上传失败");
                    } else if (!result.isSuccess()) {
                        deliver(listener, null, result.getMsg() == null ? "上传失败" : result.getMsg());
                    } else if (result.getData() == null || result.getData().get("key") == null) {
                        deliver(listener, null, "上传失败：未返回文件地址");
                    } else {
                        // Gson reads JSON numbers in a Map<String, Object> as Double, so a numeric
                        // key 12 arrives as "12.0".
                        deliver(listener, String.valueOf(result.getData().get("key")), null);
                    }
                } catch (Exception e) {
                    // Any exception while reading or parsing, malformed JSON included, becomes the
                    // parse-failure message.
                    deliver(listener, null, "上传失败：数据解析失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * A null listener drops the result. Otherwise a non-null key selects onSuccess and anything
     * else onError, and the call is always posted to the main thread, even from it.
     */
    private void deliver(final FileBaseTask.UpLoadListener listener, final String key, final String error) {
        if (listener == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (key != null) {
                    listener.onSuccess(key);
                } else {
                    listener.onError(error);
                }
            }
        });
    }
}
