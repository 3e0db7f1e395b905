/*
 * Shows a native single-choice dialog built from the page's item list and answers with the item
 * that was tapped.
 */
package com.uu.foundation.common.staticWeb.model.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single choice. Params: {"title": t, "items": ["a", ..] or [{"id": .., "name": ..}, ..], "index": n}.
 * Answers {"index": i, "id": id (null for text items), "name": name}.
 */
public class RadioSelectPlugin extends BasePlugin {

    public RadioSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        final JSONArray items;
        String title;
        int checked;
        try {
            JSONObject object = new JSONObject(params);
            // A missing items array or a non-JSON argument throws here, and then no dialog is
            // shown.
            items = object.getJSONArray("items");
            title = object.optString("title", null);
            // The default of -1 leaves no row preselected.
            checked = object.optInt("index", -1);
        } catch (Exception e) {
            return;
        }
        String[] names = new String[items.length()];
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            // Object items show their name and other items show their text, so one list may mix
            // both kinds.
            names[i] = item != null ? item.optString("name") : items.optString(i);
        }
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissing first means a single tap ends the choice.
                        dialog.dismiss();
                        try {
                            JSONObject item = items.optJSONObject(which);
                            JSONObject result = new JSONObject();
                            result.put("index", which);
                            // JSONObject.NULL keeps the id key in the answer; putting a Java null
                            // would remove the key instead.
                            result.put("id", item != null ? item.opt("id") : JSONObject.NULL);
                            // With items ["a", {"id": 7, "name": "b"}], tapping row 1 answers
                            // {"index": 1, "id": 7, "name": "b"}.
                            result.put("name", item != null ? item.optString("name") : items.optString(which));
                            evaluateJavascript(result.toString());
                        } catch (Exception ignored) {
                            // JSONObject.put only throws for NaN numbers
                        }
                    }
                }).show();
    }
}
