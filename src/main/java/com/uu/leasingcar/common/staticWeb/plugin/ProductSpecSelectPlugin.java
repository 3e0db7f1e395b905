/*
 * Opens a product spec for editing or for viewing, passing the spec JSON as a string extra.
 * mIsEdit chooses the screen. Only the edit path registers the static ProductSpecInterface.
 * Through it the edit screen can either hand data to the page's callback or run a script such as
 * deleteSpec() from ProductSpecDelPlugin, and either call closes the screen and unregisters the
 * interface.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.product.controller.ProductSpecDetailActivity;
import com.uu.leasingcar.product.controller.ProductSpecEditActivity;

import java.util.Map;

public class ProductSpecSelectPlugin extends BasePlugin {
    /**
     * setParams reads this field, so it must be assigned before setParams is called.
     */
    public Boolean mIsEdit;

    public ProductSpecSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // When the JSON has a "spec" member, only that member is forwarded. Otherwise the original
        // text is passed on as it is.
        if (params != null && !params.equals("null")) {
            Map<String, Object> map = JSONUtils.fromJson(params, Map.class);
            if (map != null) {
                Object spec = map.get("spec");
                if (spec != null) {
                    params = JSONUtils.toJson(spec);
                }
            }
        }

        // Edit mode goes to the edit screen and registers callbacks. View mode only opens the
        // detail screen.
        if (mIsEdit == true) {
            Intent i = new Intent(context, ProductSpecEditActivity.class);
            i.putExtra(ProductSpecEditActivity.sIntentBean, params);

            context.startActivity(i);

            ProductSpecEditActivity.sInterface = new ProductSpecEditActivity.ProductSpecInterface() {
                @Override
                public void submitData(Activity activity, String data) {
                    // Sends the data as a result through evaluateJavascript, unlike updateSpec,
                    // which runs its text as a script.
                    evaluateJavascript(data);
                    activity.finish();
                    ProductSpecEditActivity.sInterface = null;
                }

                @Override
                public void updateSpec(Activity activity, String data) {
                    // Runs the text as JavaScript in the page, for example "deleteSpec()".
                    runJS(data);
                    activity.finish();
                    ProductSpecEditActivity.sInterface = null;
                }
            };
        } else {
            // No interface is registered here, so any interface left from an earlier edit stays as
            // it was.
            Intent i = new Intent(context, ProductSpecDetailActivity.class);
            i.putExtra(ProductSpecDetailActivity.sIntentBean, params);

            context.startActivity(i);
        }
    }
}
