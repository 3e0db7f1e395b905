// Stand-in for the Android support library (not served by any registry): v4 ContextCompat.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        // Unlike the support library, there is no fallback below API 23.
        return context.getResources().getColor(id, context.getTheme());
    }
}
