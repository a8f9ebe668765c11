/*
 * Application subclass that runs App.init with itself as the context when the process starts.
 */
package com.obbero.youdaocar.app;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        App.init(this);
    }
}
