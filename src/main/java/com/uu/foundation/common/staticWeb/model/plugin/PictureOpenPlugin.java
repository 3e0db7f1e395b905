/*
 * Opens a picture URL taken from the page's argument in the in-app web view screen.
 */
package com.uu.foundation.common.staticWeb.model.plugin;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.web.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows a picture. Params: a url, {"url": url} or {"urls": [..], "index": n}.
 */
public class PictureOpenPlugin extends BasePlugin {

    public PictureOpenPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // Starts as the raw text, so an argument that is not a JSON object is opened as the URL
        // itself.
        String url = params;
        try {
            JSONObject object = new JSONObject(params);
            JSONArray urls = object.optJSONArray("urls");
            // An out-of-range index or a missing key gives an empty string; {"urls": ["a", "b"],
            // "index": 1} gives "b".
            url = urls != null ? urls.optString(object.optInt("index", 0)) : object.optString("url");
        } catch (Exception ignored) {
            // params is the url itself
        }
        // optString turns a JSON null into the text "null", so {"url": null} opens nothing.
        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
            WebViewActivity.intentToWebView(context, "查看图片", url);
        }
    }
}
