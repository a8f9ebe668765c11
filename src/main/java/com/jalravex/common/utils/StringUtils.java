package com.jalravex.common.utils;

public class StringUtils {
    /**
     * 仅 null 或长度为 0 时为空（不 trim）
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
