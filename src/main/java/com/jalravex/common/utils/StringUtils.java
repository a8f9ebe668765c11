/*
 * Example: " " and "NULL" count as not empty; only the exact lowercase "null" matches.
 */
package com.jalravex.common.utils;

public class StringUtils {
    /**
     * null、长度为 0 或 "null"（String.valueOf(null) 的结果）时为空（不 trim）
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0 || "null".contentEquals(str);
    }
}
