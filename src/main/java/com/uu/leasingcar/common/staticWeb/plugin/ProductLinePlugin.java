/*
 * Lets the web page on a product spec detail screen choose a route line and get it back as JSON.
 * The launch is delegated to ProductSpecDetailActivity.startLineIntent. A one-shot listener is put
 * in RoutePackSelectActivity's static field, and it converts the picked RouteSpecDBModel into a
 * ProductSpecWebBean.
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

public class ProductLinePlugin extends BasePlugin {
    public ProductLinePlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // Only that activity can start the line screen, so other hosts get neither a launch nor a
        // listener.
        if (context instanceof ProductSpecDetailActivity) {
            ((ProductSpecDetailActivity) context).startLineIntent(params);
            RoutePackSelectActivity.sDidSelectListener = new DMListener<RouteSpecDBModel>() {
                @Override
                public void onFinish(RouteSpecDBModel data) {
                    ProductSpecWebBean b = new ProductSpecWebBean();
                    b.spec_id = data.getId();
                    b.name = data.getName();
                    b.is_half_day = data.is_half_day;
                    evaluateJavascript(JSONUtils.toJson(b));
                    // Clearing the field after the first result stops later selections from
                    // reaching this web view.
                    RoutePackSelectActivity.sDidSelectListener = null;
                }
            };
        }
    }
}
