/*
 * Shows a native date picker, optionally preset from the page's value, and answers with the chosen
 * day both as seconds and as formatted text.
 */
package com.uu.foundation.common.staticWeb.model.plugin;

import android.app.DatePickerDialog;
import android.content.Context;
import android.webkit.WebView;
import android.widget.DatePicker;

import com.uu.foundation.common.staticWeb.model.base.BasePlugin;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker. Params: {"value": seconds (optional), "format": pattern (default yyyy-MM-dd)}.
 * Answers {"time": seconds of the picked day, "text": formatted date}.
 */
public class TimeSelectPlugin extends BasePlugin {

    public TimeSelectPlugin(Context context, WebView webView) {
        super(context, webView);
    }

    @Override
    public void setParams(String params) {
        final Calendar calendar = Calendar.getInstance();
        String format = "yyyy-MM-dd";
        try {
            JSONObject object = new JSONObject(params);
            long value = object.optLong("value", 0);
            if (value > 0) {
                // The value is in seconds, so it is scaled to milliseconds; a zero, negative or
                // missing value keeps today.
                calendar.setTimeInMillis(value * 1000);
            }
            format = object.optString("format", format);
        } catch (Exception ignored) {
            // no preset value
        }
        // A non-JSON argument leaves today and the default pattern in place.
        final String pattern = format;
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear drops the current time of day, so the time is local midnight of the chosen
                // day.
                picked.clear();
                // The month is zero-based in both the picker and Calendar, so it passes through
                // unchanged.
                picked.set(year, month, dayOfMonth);
                try {
                    JSONObject result = new JSONObject();
                    result.put("time", picked.getTimeInMillis() / 1000);
                    // An invalid pattern throws IllegalArgumentException here; the catch below
                    // takes it and the page gets no answer.
                    result.put("text", new SimpleDateFormat(pattern, Locale.CHINA).format(picked.getTime()));
                    evaluateJavascript(result.toString());
                } catch (Exception ignored) {
                    // JSONObject.put only throws for NaN numbers
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
