/*
 * Requests pass from the public verbs through send, which builds the URL (a query string for GET
 * and DELETE, a JSON body otherwise) and adds the token header, then through execute, which
 * enqueues on the shared client. Parsing runs on the OkHttp thread, and the result or error is
 * posted to the main thread. deliverError is the one path for every failure, including an
 * unparsable URL.
 */
package com.uu.foundation.common.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.uu.foundation.common.http.entity.BasicRequest;
import com.uu.foundation.login.compat.AccountCompat;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Static HTTP verbs over OkHttp. Parameters are the Gson form of the request; the answer is parsed
 * into the callback's type argument and delivered on the main thread. Every path answers the
 * envelope {"code":0,"msg":"","data":...} that BasicResponse reads; code 0 is success, any other
 * code a failure whose msg is shown.
 */
public class HttpManager {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Writes whole floating values as integers: 3.0 becomes 3 and 2.5 stays 2.5. The 9e15 limit
     * keeps the long conversion exact, since larger doubles are not all exact integers.
     */
    private static final JsonSerializer<Number> sWholeNumbers = new JsonSerializer<Number>() {
        @Override
        public JsonElement serialize(Number src, Type typeOfSrc, JsonSerializationContext context) {
            double d = src.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.0E15) {
                return new JsonPrimitive((long) d);
            }
            return new JsonPrimitive(src);
        }
    };

    /**
     * Used both for request parameters and bodies and for parsing every response.
     */
    static final Gson sGson = new GsonBuilder()
            .registerTypeAdapter(Double.class, sWholeNumbers)
            .registerTypeAdapter(double.class, sWholeNumbers)
            .registerTypeAdapter(Float.class, sWholeNumbers)
            .registerTypeAdapter(float.class, sWholeNumbers)
            .create();

    /**
     * One client shared by every call, so connections are reused; its timeouts end in onFailure.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpClient client() {
        return sClient;
    }

    public static <T> void get(BasicRequest request, HttpCallBack<T> callBack) {
        send(request, "GET", null, callBack);
    }

    public static <T> void delete(BasicRequest request, HttpCallBack<T> callBack) {
        send(request, "DELETE", null, callBack);
    }

    public static <T> void post(BasicRequest request, HttpCallBack<T> callBack) {
        // post and putMap send the attached object as the body; put and postString send the
        // request's own fields. A missing object becomes {}.
        send(request, "POST", jsonBody(request.getObject()), callBack);
    }

    public static <T> void putMap(BasicRequest request, HttpCallBack<T> callBack) {
        send(request, "PUT", jsonBody(request.getObject()), callBack);
    }

    public static <T> void put(BasicRequest request, HttpCallBack<T> callBack) {
        send(request, "PUT", jsonBody(request), callBack);
    }

    public static <T> void postString(BasicRequest request, HttpCallBack<T> callBack) {
        send(request, "POST", jsonBody(request), callBack);
    }

    private static RequestBody jsonBody(Object object) {
        return RequestBody.create(JSON, object == null ? "{}" : sGson.toJson(object));
    }

    private static <T> void send(BasicRequest request, String method, RequestBody body, HttpCallBack<T> callBack) {
        // A null path becomes the text "null", which does not parse, so the caller gets onError
        // rather than an exception.
        HttpUrl url = HttpUrl.parse(String.valueOf(request.getHttpRequestPath()));
        if (url == null) {
            deliverError(callBack, null, new IOException("无效的请求地址：" + request.getHttpRequestPath()));
            return;
        }
        if (body == null) {
            HttpUrl.Builder builder = url.newBuilder();
            // Each non-null request field becomes a query parameter; a field page = 2.0 is written
            // as page=2 by the number serializer, and the transient body object is left out.
            for (Map.Entry<String, JsonElement> entry : sGson.toJsonTree(request).getAsJsonObject().entrySet()) {
                JsonElement value = entry.getValue();
                if (value.isJsonNull()) {
                    continue;
                }
                // Arrays and objects are sent as their JSON text.
                builder.addQueryParameter(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            url = builder.build();
        }
        Request.Builder builder = new Request.Builder().url(url).method(method, body);
        // The header is added only when a token exists, so requests made while logged out carry
        // none.
        String token = AccountCompat.getInstance().getToken();
        if (token != null) {
            builder.header("token", token);
        }
        execute(builder.build(), callBack);
    }

    private static <T> void execute(Request request, final HttpCallBack<T> callBack) {
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                final T result;
                try {
                    ResponseBody body = response.body();
                    // The body is read before the status is checked, so the stream is used up
                    // either way.
                    String text = body == null ? "" : body.string();
                    // A non-2xx status becomes an IOException such as "HTTP 404", and reaches
                    // onError like a network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = callBack == null ? null : sGson.<T>fromJson(text, callBack.responseType());
                    // An empty body parses to null and is reported as a parse failure, so
                    // onResponse never receives null.
                    if (result == null && callBack != null) {
                        throw new JsonParseException("empty response");
                    }
                } catch (Exception e) {
                    deliverError(callBack, call, e);
                    return;
                } finally {
                    // Runs on every path, including errors, so the connection is released.
                    response.close();
                }
                if (callBack != null) {
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onResponse(result);
                        }
                    });
                }
            }
        });
    }

    private static void deliverError(final HttpCallBack<?> callBack, final Call call, final Exception e) {
        // Without a callback, failures are dropped.
        if (callBack == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(call, e);
            }
        });
    }
}
