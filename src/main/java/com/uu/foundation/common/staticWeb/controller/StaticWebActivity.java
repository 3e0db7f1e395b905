/*
 * Base screen for static web pages that submit a form. Submitted JSON is parsed into a map, passed
 * through mappingData and handed to postDataToNet, and the screen finishes when the listener
 * reports success.
 */
package com.uu.foundation.common.staticWeb.controller;

import com.uu.foundation.common.base.activity.BasicBarActivity;
import com.uu.foundation.common.http.DMListener;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.ToastUtils;

import java.util.Map;

public class StaticWebActivity extends BasicBarActivity {

    public void webViewDidSelectSubmit(String jsonString) {
        // Gson reads JSON numbers into this map as Double values.
        Map<String, Object> map = JSONUtils.fromJson(jsonString, Map.class);
        if (map == null) {
            ToastUtils.showLongToast("提交的数据有误");
            return;
        }
        postDataToNet(mappingData(map), new DMListener<String>() {
            @Override
            public void onFinish(String data) {
                finish();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showLongToast(error);
            }
        });
    }

    protected Map<String, Object> mappingData(Map<String, Object> data) {
        return data;
    }

    /**
     * Empty here, so the listener is never called unless a subclass overrides this method.
     */
    protected void postDataToNet(Object object, DMListener<String> listener) {
    }

    public void didSelectDeleteAction(Long id) {
    }
}
