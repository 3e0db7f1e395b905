/*
 * Forwards the page's submit argument to the hosting StaticWebActivity; in any other context the
 * call does nothing.
 */
package com.uu.foundation.common.staticWeb.model.plugin;

import android.content.Context;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;

public class SubmitSelectPlugin extends BasePlugin {

    public SubmitSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // webViewDidSelectSubmit parses the argument as a JSON map and shows a toast when it
        // cannot.
        if (context instanceof StaticWebActivity) {
            ((StaticWebActivity) context).webViewDidSelectSubmit(params);
        }
    }
}
