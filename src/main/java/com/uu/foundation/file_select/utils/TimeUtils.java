/*
 * Formats epoch milliseconds with the given SimpleDateFormat pattern, in the device's default
 * locale and time zone.
 */
package com.uu.foundation.file_select.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String timeFormat(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
