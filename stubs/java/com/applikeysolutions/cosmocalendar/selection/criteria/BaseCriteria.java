// Stand-in for the CosmoCalendar library fork (not served by any registry): BaseCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria;

import com.applikeysolutions.cosmocalendar.model.Day;

public abstract class BaseCriteria {
    public abstract boolean isCriteriaPassed(Day day);
}
