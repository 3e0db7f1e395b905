// Stand-in for the CosmoCalendar library fork (not served by any registry): Day.
package com.applikeysolutions.cosmocalendar.model;

import java.util.Calendar;
import java.util.Date;

public class Day {
    private final Calendar calendar;

    public Day(Date date) {
        calendar = Calendar.getInstance();
        calendar.setTime(date);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public int getDayNumber() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** True for days before today. */
    public boolean isPassTime() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return calendar.before(today);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Day)) {
            return false;
        }
        Calendar other = ((Day) o).calendar;
        return calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    public int hashCode() {
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
