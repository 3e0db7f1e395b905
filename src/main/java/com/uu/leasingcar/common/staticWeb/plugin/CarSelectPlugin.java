/*
 * Opens the vehicle category picker screen for the web page and sends the chosen category back as
 * JSON. setParams ignores its argument. It launches the screen first and then puts a callback in
 * that screen's static listener field, which the picker later invokes with the selection.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.staticWeb.model.bean.CarSelectWebBean;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.vehicle.controller.VehicleCategorySelectActivity;
import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CarSelectPlugin extends BasePlugin {
    public CarSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        Intent i = new Intent(context, VehicleCategorySelectActivity.class);
        context.startActivity(i);
        ((Activity)context).overridePendingTransition(0,0);
        // The static field is replaced on each call, so only the most recent request receives the
        // selected category.
        VehicleCategorySelectActivity.sDidSelectListener = new DMListener<VehicleCategoryBean>() {
            @Override
            public void onFinish(VehicleCategoryBean data) {
                evaluateJavascript(JSONUtils.toJson(new CarSelectWebBean(data.getId(),data.getName())));
            }
        };
    }

    /**
     * Keeps list order, so index i of the result matches element i of the input.
     */
    private List<String> beanToString(List<VehicleCategoryBean> list) {
        List<String> strings = new ArrayList<>();
        for (VehicleCategoryBean b :
                list) {
            strings.add(b.getName());
        }
        return strings;
    }
}
