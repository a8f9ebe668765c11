/*
 * Resolves color and string-array resources through the application context from AppUtils, so
 * AppUtils.init must run first. ContextCompat also covers older API levels.
 */
package com.jalravex.common.utils;

import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ResourcesUtils {
    public static int getColor(@ColorRes int id) {
        return ContextCompat.getColor(AppUtils.getContext(), id);
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return AppUtils.getContext().getResources().getStringArray(id);
    }
}
