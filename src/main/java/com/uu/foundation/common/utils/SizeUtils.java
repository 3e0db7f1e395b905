/*
 * Converts dp to whole pixels, rounding to the nearest: 3 dp at density 1.5 gives 5.
 */
package com.uu.foundation.common.utils;

import android.content.Context;

public class SizeUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
