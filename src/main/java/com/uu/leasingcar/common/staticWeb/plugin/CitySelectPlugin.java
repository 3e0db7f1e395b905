/*
 * Opens the city selection screen and returns the chosen cities to the web page as comma-joined
 * ids and short names. The page's JSON parameters become a CitySelectPluginBean that is passed to
 * the screen as an intent extra. A callback is put in the screen's static interface field, and the
 * screen later calls it with the list of selected cities.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.staticWeb.model.bean.CitySelectPluginBean;
import com.uu.foundation.common.staticWeb.model.bean.CitySelectWebBean;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.city.controller.CitySelectActivity;
import com.uu.leasingcar.common.city.model.db.CityBean;
import com.uu.leasingcar.common.city.model.interfaces.CitySelectInterface;

import java.util.List;

public class CitySelectPlugin extends BasePlugin {
    public CitySelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override public void setParams(String params) {
        // The parsed bean is handed to the selection screen unchanged, so the page's settings
        // reach it as a serializable extra.
        CitySelectPluginBean bean = JSONUtils.fromJson(params, CitySelectPluginBean.class);

        Intent i = new Intent(context, CitySelectActivity.class);
        i.putExtra(CitySelectActivity.sValueKey, bean);

        context.startActivity(i);

        // Each call overwrites the static interface, so an earlier, unanswered request stops
        // getting results.
        CitySelectActivity.sSelectInterface = new CitySelectInterface() {
            @Override public void onCitySelect(List<CityBean> list) {
                // Null builders mark "nothing appended yet", so no comma is written before the
                // first city.
                StringBuilder stringIds = null;
                StringBuilder stringNames = null;
                for (CityBean bean : list) {
                    if (stringIds == null) {
                        stringIds = new StringBuilder(bean.getId().toString());
                    } else {
                        stringIds.append(",").append(bean.getId().toString());
                    }

                    if (stringNames == null) {
                        stringNames = new StringBuilder(bean.getSimple_name());
                    } else {
                        stringNames.append(",").append(bean.getSimple_name());
                    }
                }
                // An empty selection leaves both builders null and sends empty strings. Cities
                // with ids 3 and 7 send "3,7" with their two short names in the same order.
                if (stringIds != null) {
                    evaluateJavascript(JSONUtils.toJson(new CitySelectWebBean(stringIds.toString(), stringNames.toString())));
                } else {
                    evaluateJavascript(JSONUtils.toJson(new CitySelectWebBean("", "")));
                }
            }
        };
    }
}
