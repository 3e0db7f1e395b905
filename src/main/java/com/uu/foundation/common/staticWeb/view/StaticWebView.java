/*
 * WebView with JavaScript, DOM storage and file access turned on, whose runJS does nothing once
 * destroy has been called.
 */
package com.uu.foundation.common.staticWeb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class StaticWebView extends WebView {

    private boolean mDestroyed;

    public StaticWebView(Context context) {
        this(context, null);
    }

    public StaticWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
    }

    public void runJS(String js) {
        if (!mDestroyed) {
            evaluateJavascript(js, null);
        }
    }

    @Override
    public void destroy() {
        // The flag is set before super.destroy, so a script posted earlier and run later is
        // skipped instead of reaching a destroyed view.
        mDestroyed = true;
        super.destroy();
    }
}
