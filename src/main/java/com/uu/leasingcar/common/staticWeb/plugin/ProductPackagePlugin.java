/*
 * Lets the web page on a product spec detail screen choose a route package, through
 * ProductSpecDetailActivity.startPackageIntent. It answers through the same static
 * RoutePackSelectActivity listener and JSON shape as the line plugin. Each selection is sent once,
 * and then the listener is removed.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.content.Context;
import android.webkit.WebView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.model.ProductSpecWebBean;
import com.uu.leasingcar.product.controller.ProductSpecDetailActivity;
import com.uu.leasingcar.route.controller.RoutePackSelectActivity;
import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

public class ProductPackagePlugin extends BasePlugin {
    public ProductPackagePlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // Any other host context makes this call do nothing.
        if (context instanceof ProductSpecDetailActivity) {
            ((ProductSpecDetailActivity) context).startPackageIntent(params);
            RoutePackSelectActivity.sDidSelectListener = new DMListener<RouteSpecDBModel>() {
                @Override
                public void onFinish(RouteSpecDBModel data) {
                    ProductSpecWebBean b = new ProductSpecWebBean();
                    b.spec_id = data.getId();
                    b.name = data.getName();
                    b.is_half_day = data.is_half_day;
                    evaluateJavascript(JSONUtils.toJson(b));
                    // The listener is one-shot. A later pick on the shared screen won't be sent
                    // here.
                    RoutePackSelectActivity.sDidSelectListener = null;
                }
            };
        }
    }
}
