// Stand-in for the CosmoCalendar library fork (not served by any registry): DayHolder.
package com.applikeysolutions.cosmocalendar.adapter.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.model.Day;

public class DayHolder extends RecyclerView.ViewHolder {
    private final TextView tvDay;

    public DayHolder(TextView itemView) {
        super(itemView);
        tvDay = itemView;
    }

    public void bind(Day day, boolean selected) {
        if (day == null) {
            tvDay.setText("");
            tvDay.setBackgroundColor(Color.TRANSPARENT);
            return;
        }
        tvDay.setText(String.valueOf(day.getDayNumber()));
        tvDay.setTextColor(selected ? Color.WHITE : day.isPassTime() ? Color.LTGRAY : Color.DKGRAY);
        tvDay.setBackgroundColor(selected ? Color.parseColor("#FF8200") : Color.TRANSPARENT);
    }
}
