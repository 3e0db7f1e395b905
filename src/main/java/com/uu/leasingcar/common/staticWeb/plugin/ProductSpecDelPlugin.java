/*
 * Asks the current spec edit callback to run the page's deleteSpec() script. The callback is
 * registered when ProductSpecSelectPlugin opens the edit screen, and it runs the script and closes
 * the activity it is given.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.leasingcar.product.controller.ProductSpecEditActivity;

public class ProductSpecDelPlugin extends BasePlugin {
    public ProductSpecDelPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // With no edit screen registered, the request is dropped. The context must be an Activity
        // because the callback finishes it.
        if (ProductSpecEditActivity.sInterface != null) {
            ProductSpecEditActivity.sInterface.updateSpec((Activity)context, "deleteSpec()");
        }
    }
}
