// Stand-in for the CosmoCalendar library fork (not served by any registry): BaseMonthCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria.month;

import com.applikeysolutions.cosmocalendar.model.Day;
import com.applikeysolutions.cosmocalendar.selection.criteria.BaseCriteria;

import java.util.Calendar;

public abstract class BaseMonthCriteria extends BaseCriteria {
    /** Months from the current one: 0 this month, 1 next, -1 previous. */
    protected abstract int monthOffset();

    @Override
    public boolean isCriteriaPassed(Day day) {
        Calendar month = Calendar.getInstance();
        month.add(Calendar.MONTH, monthOffset());
        return day.getCalendar().get(Calendar.YEAR) == month.get(Calendar.YEAR)
                && day.getCalendar().get(Calendar.MONTH) == month.get(Calendar.MONTH);
    }
}
