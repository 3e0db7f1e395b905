// Stand-in for the CosmoCalendar library fork (not served by any registry): PreviousMonthCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria.month;

public class PreviousMonthCriteria extends BaseMonthCriteria {
    @Override
    protected int monthOffset() {
        return -1;
    }
}
