// Stand-in for the CosmoCalendar library fork (not served by any registry): OnMonthDayActionListener.
package com.applikeysolutions.cosmocalendar.listeners;

import com.applikeysolutions.cosmocalendar.adapter.viewholder.DayHolder;
import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.List;

public interface OnMonthDayActionListener {
    /** Asked before a day gets selected; FALSE keeps it unselected. */
    Boolean onWillDidSelect(Day day);

    void onDidSelect(List<Day> selectedDays);

    void onBindDayHolder(Day day, DayHolder holder);
}
