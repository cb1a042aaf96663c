/*
 * Formats the current moment with the caller's SimpleDateFormat pattern, in the device's default
 * locale and time zone.
 */
package com.eldarix.cjboss.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Now, in the given pattern. */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
