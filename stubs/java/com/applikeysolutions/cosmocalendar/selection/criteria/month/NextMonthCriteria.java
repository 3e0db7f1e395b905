// Stand-in for the CosmoCalendar library fork (not served by any registry): NextMonthCriteria.
package com.applikeysolutions.cosmocalendar.selection.criteria.month;

public class NextMonthCriteria extends BaseMonthCriteria {
    @Override
    protected int monthOffset() {
        return 1;
    }
}
