/*
 * Reads an optional id from the page's JSON and asks the hosting StaticWebActivity to run its
 * delete action with it. When the context is some other kind of screen, nothing happens.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.content.Context;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.controller.StaticWebActivity;
import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.foundation.common.utils.LongUtils;

import java.util.Map;

public class DelDataPlugin extends BasePlugin {
    public DelDataPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        // A raw Map has no runtime element type, so the declared Long values aren't enforced. That
        // is why the value goes through LongUtils below.
        Map<String, Long> idMap = JSONUtils.fromJson(params, Map.class);

        // Stays null when the JSON is unparseable or has no "id" key, and null is then passed to
        // the delete action.
        Long id = null;
        if (idMap != null && idMap.get("id") != null) {
            id = LongUtils.typeObjectToLong(idMap.get("id"));
        }

        if (context instanceof StaticWebActivity) {
            ((StaticWebActivity) context).didSelectDeleteAction(id);
        }
    }
}
