/*
 * Process-wide singleton registry of live activities: BaseActivity adds itself in onCreate and
 * removes itself in onDestroy, and finishActivity ends every registered instance of one exact
 * class.
 */
package com.jalravex.common.base.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * 结束栈中所有该类的 Activity
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a snapshot so removals during the loop cannot disturb it; equals matches the
        // exact class, so subclasses of cls are left running.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }
}
