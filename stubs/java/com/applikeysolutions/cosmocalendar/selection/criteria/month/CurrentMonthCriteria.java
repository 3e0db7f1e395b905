// Stand-in for the CosmoCalendar library fork (not served by any registry): CurrentMonthCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria.month;

public class CurrentMonthCriteria extends BaseMonthCriteria {
    @Override
    protected int monthOffset() {
        return 0;
    }
}
