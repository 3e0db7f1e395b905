/*
 * Vertical list of title/value rows built from a map. Each setupViewData call removes the old rows
 * and inflates one row per entry in the map's iteration order, so a LinkedHashMap keeps a chosen
 * order; null leaves the view empty.
 */
package com.uu.foundation.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uu.foundation.R;

import java.util.Map;

public class OrderDetailView extends LinearLayout {

    public OrderDetailView(Context context) {
        this(context, null);
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setupViewData(Map<String, String> titleToValue) {
        removeAllViews();
        if (titleToValue == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Map.Entry<String, String> entry : titleToValue.entrySet()) {
            // attachToRoot is false, so the row takes layout params from this LinearLayout but is
            // added only by addView.
            View row = inflater.inflate(R.layout.foundation_order_detail_row, this, false);
            ((TextView) row.findViewById(R.id.foundation_detail_title)).setText(entry.getKey());
            ((TextView) row.findViewById(R.id.foundation_detail_value)).setText(entry.getValue());
            addView(row);
        }
    }
}
