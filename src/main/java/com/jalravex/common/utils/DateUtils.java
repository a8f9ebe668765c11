/*
 * Formats the current time, or a millisecond timestamp, as year-month-day with dashes or dots, in
 * the device time zone. Each call makes its own SimpleDateFormat, which is not thread-safe.
 */
package com.jalravex.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static String getToDay() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    public static String date2DottedString(long millis) {
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(millis));
    }
}
