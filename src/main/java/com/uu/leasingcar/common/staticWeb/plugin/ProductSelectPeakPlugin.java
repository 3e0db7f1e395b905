/*
 * Opens the peak selection screen with the page's current peaks preselected, then sends the new
 * selection back while keeping each peak's existing price. The page's "data" array is parsed into
 * ProductPeakBeans. Their ids go to PeakSelectActivity, and the beans themselves are kept to look
 * up prices. A one-shot static listener receives the chosen PeakDBModels and builds the reply.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.reflect.TypeToken;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.peak.controller.PeakSelectActivity;
import com.uu.leasingcar.peak.model.db.PeakDBModel;
import com.uu.leasingcar.product.model.bean.ProductPeakBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductSelectPeakPlugin extends BasePlugin {
    public ProductSelectPeakPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        final ArrayList<Long> intentData = new ArrayList<>();
        final ArrayList<ProductPeakBean> list = new ArrayList<>();
        // The literal text "null" is handled like no parameters, which opens the screen with
        // nothing preselected.
        if (params != null && !params.equals("null")) {
            Map<String, String> map = JSONUtils.fromJson(params, Map.class);
            if (map != null) {
                Object peakData = map.get("data");
                if (peakData != null) {
                    // The nested value comes back from a raw Map without a typed element, so it is
                    // serialized again and parsed with a TypeToken to get ProductPeakBean objects.
                    ArrayList<ProductPeakBean> peak = JSONUtils.fromJson(JSONUtils.toJson(peakData), new TypeToken<List<ProductPeakBean>>() {}.getType());

                    if (peak != null) {
                        list.addAll(peak);

                        for (ProductPeakBean b : peak) {
                            intentData.add(b.getId());
                        }
                    }
                }
            }
        }

        // The screen opens even when parsing found nothing, with an empty id list.
        Intent i = new Intent(context, PeakSelectActivity.class);
        i.putExtra(PeakSelectActivity.sIntentDataValueKey, intentData);
        context.startActivity(i);

        PeakSelectActivity.sSelectPeakListener = new DMListener<List<PeakDBModel>>() {
            @Override
            public void onFinish(List<PeakDBModel> data) {
                List<ProductPeakBean> beans = new ArrayList<>();

                for (PeakDBModel b :
                        data) {
                    ProductPeakBean bean = new ProductPeakBean();
                    bean.setId(b.getId());
                    bean.setName(b.getName());

                    // Prices carry over by matching ids. For example, if the old list is [{id 1,
                    // price 100}] and peaks 1 and 2 are selected, the reply is peak 1 with price
                    // 100 and peak 2 with no price set.
                    if (list != null) {
                        for (ProductPeakBean old :
                                list) {
                            if (old.getId().equals(bean.getId())) {
                                bean.setPrice(old.getPrice());
                                break;
                            }
                        }
                    }

                    beans.add(bean);
                }

                evaluateJavascript(JSONUtils.toJson(beans));
                // Cleared after one result, so the screen's later selections don't reach this
                // page.
                PeakSelectActivity.sSelectPeakListener = null;
            }
        };
    }
}
