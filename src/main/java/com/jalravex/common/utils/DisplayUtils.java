/*
 * Converts dp to pixels, rounded: at density 3.0, 50dp gives 150px.
 */
package com.jalravex.common.utils;

import android.content.res.Resources;

public class DisplayUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
