// Stand-in for the CosmoCalendar library fork (not served by any registry): WeekDayCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria;

import com.applikeysolutions.cosmocalendar.model.Day;

import java.util.Calendar;

public class WeekDayCriteria extends BaseCriteria {
    private final int weekDay;

    public WeekDayCriteria(int weekDay) {
        if (weekDay < Calendar.SUNDAY || weekDay > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Invalid weekday: " + weekDay);
        }
        this.weekDay = weekDay;
    }

    @Override
    public boolean isCriteriaPassed(Day day) {
        return day.getCalendar().get(Calendar.DAY_OF_WEEK) == weekDay;
    }
}
