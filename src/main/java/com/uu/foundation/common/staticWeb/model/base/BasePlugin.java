/*
 * Base for commands a web page sends to native code. execute stores the page's argument and runs
 * setParams on the main thread, where subclasses read it and show native UI. Their answer goes
 * back through evaluateJavascript, which passes the result and that same argument to
 * window.nativeCallback.
 */
package com.uu.foundation.common.staticWeb.model.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.view.StaticWebView;

import org.json.JSONObject;

public class BasePlugin {

    protected Context context;
    protected WebView webView;
    protected String sArg;

    public BasePlugin(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public void execute(final String sArg) {
        // The argument is kept per plugin instance, so a second execute before the answer makes
        // the callback carry the newer argument.
        this.sArg = sArg;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setParams(sArg);
            }
        });
    }

    public void setParams(String params) {
    }

    /**
     * Answers the page call that created this plugin: window.nativeCallback(result, args).
     */
    public void evaluateJavascript(String result) {
        // quote turns both strings into JSON string literals, which are valid JavaScript, and the
        // && guard skips the call when the page defines no nativeCallback.
        runJS("window.nativeCallback && window.nativeCallback(" + JSONObject.quote(result) + ", "
                + JSONObject.quote(sArg) + ")");
    }

    public void runJS(final String script) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    runJS(script);
                }
            });
        } else if (webView instanceof StaticWebView) {
            ((StaticWebView) webView).runJS(script);
        } else if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }
}
