/*
 * Parses and formats dates with SimpleDateFormat in the default locale, using a pattern with
 * minute precision when none is given.
 */
package com.uu.foundation.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String sDefaultPattern = "yyyy-MM-dd HH:mm";

    /** null when text does not parse with pattern. */
    public static Date str2Date(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over into the next year.
            format.setLenient(false);
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getDateString(long millis) {
        return getDateString(sDefaultPattern, millis);
    }

    public static String getDateString(String pattern, long millis) {
        // A new formatter on each call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
