/*
 * Screen that shows a titled web page in a WebView filling the content area. intentToWebView packs
 * the title and URL into the intent that onCreate reads; back steps through page history before
 * closing, and the WebView is destroyed with the activity.
 */
package com.uu.foundation.common.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.uu.foundation.common.base.activity.BasicBarActivity;

public class WebViewActivity extends BasicBarActivity {

    private static final String sTitleKey = "title";
    private static final String sUrlKey = "url";

    private WebView mWebView;

    public static void intentToWebView(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(sTitleKey, title);
        intent.putExtra(sUrlKey, url);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(sTitleKey));
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // A plain client keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        setContentView(mWebView);
        String url = getIntent().getStringExtra(sUrlKey);
        // Without a URL the page stays blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void activityDidFinish() {
        // Steps back one page while history exists, and finishes only at the first page.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroys the WebView before the activity's own teardown.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
