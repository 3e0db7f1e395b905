/*
 * Lets the web page pick fleets, either one at a time in an in-place wheel picker or several at
 * once on FleetSelectActivity. setParams reads a FleetSelectPluginBean from the page's JSON and
 * takes the multiple path only when it parses and isMultiple() is true. Both paths send a
 * FleetSelectWebBean back through evaluateJavascript. The single path builds the picker from
 * FleetDataManager's stored fleets, and the multiple path waits for the activity to call the
 * static FleetSelectInterface.
 */
package com.uu.leasingcar.common.staticWeb.plugin;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;
import com.uu.foundation.common.utils.JSONUtils;
import com.uu.leasingcar.common.staticWeb.model.FleetSelectPluginBean;
import com.uu.leasingcar.common.staticWeb.model.FleetSelectWebBean;
import com.uu.leasingcar.fleet.controller.FleetSelectActivity;
import com.uu.leasingcar.fleet.model.FleetDataManager;
import com.uu.leasingcar.fleet.model.db.FleetBean;
import com.uu.leasingcar.fleet.model.interfaces.FleetSelectInterface;
import com.zzwx.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class FleetSelectPlugin extends BasePlugin {
    public FleetSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        FleetSelectPluginBean b = JSONUtils.fromJson(params, FleetSelectPluginBean.class);
        // Unparseable or missing parameters fall back to the single picker.
        if (b != null) {
            if (b.isMultiple()) {
                showMultipleSelect(b);
            } else {
                showSingleSelect();
            }
        } else {
            showSingleSelect();
        }
    }

    private void showSingleSelect() {
        // The picker shows names built from this same list in the same order, so a selected index
        // maps straight back to its FleetBean.
        final List<FleetBean> models = FleetDataManager.getInstance().fetchAllFleetBean();
        List<String> strings = beanToString(models);
        final OptionsPickerView pickerView = new OptionsPickerView(context);
        pickerView.setPicker(new ArrayList<String>(strings), null, null, true);
        pickerView.setCyclic(false, false, false);
        // One column with no wrapping, starting at the first fleet.
        pickerView.setSelectOptions(0, 0, 0);

        pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Keeps the chosen row as the picker's starting row if it is shown again.
                pickerView.setSelectOptions(options1, 0, 0);
                // For example, choosing the third row gives options1 = 2 and sends the id and name
                // of models.get(2).
                FleetBean model = models.get(options1);
                evaluateJavascript(JSONUtils.toJson(new FleetSelectWebBean(String.valueOf(model.getId()), model.getName())));
            }
        });
        pickerView.show();
    }

    /**
     * The parsed bean is forwarded as an extra, so the activity gets the page's settings.
     */
    private void showMultipleSelect(FleetSelectPluginBean b) {
        Intent i = new Intent(context, FleetSelectActivity.class);
        i.putExtra(FleetSelectActivity.sValueKey, b);
        context.startActivity(i);

        // The static interface is replaced on each call, so the most recent request gets the
        // result.
        FleetSelectActivity.sSelectInterface = new FleetSelectInterface() {
            @Override
            public void onSelect(List<FleetBean> fleetBeans) {
                evaluateJavascript(JSONUtils.toJson(new FleetSelectWebBean(beanToIdString(fleetBeans), beanToNameString(fleetBeans))));
            }
        };
    }

    private List<String> beanToString(List<FleetBean> list) {
        List<String> strings = new ArrayList<>();
        for (FleetBean b :
                list) {
            strings.add(b.getName());
        }
        return strings;
    }

    /**
     * Ids 4 and 9 give "4,9", and an empty list gives "".
     */
    private String beanToIdString(List<FleetBean> list) {
        String s = "";
        for (FleetBean b :
                list) {
            // Length zero stands for "first item"; an id is never empty.
            if (s.length() == 0) {
                s += b.getId();
            } else {
                s += "," + b.getId();
            }
        }
        return s;
    }

    /**
     * Names "North" and "South" give "North,South". An empty list returns "".
     */
    private String beanToNameString(List<FleetBean> list) {
        String s = "";
        for (FleetBean b :
                list) {
            // Checked by position, as a first name may be empty.
            if (b == list.get(0)) {
                s = b.getName();
            } else {
                s += "," + b.getName();
            }
        }
        return s;
    }
}
