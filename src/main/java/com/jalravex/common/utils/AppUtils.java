/*
 * Keeps a process-wide Context for helpers that have no view or activity at hand, and hides the
 * soft keyboard for a view.
 */
package com.jalravex.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtils {
    private static Context sContext;

    /**
     * 在 Application 中初始化
     */
    public static void init(Context context) {
        // Storing the application context instead of the given one avoids holding on to an
        // activity; getContext returns null until this runs.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
