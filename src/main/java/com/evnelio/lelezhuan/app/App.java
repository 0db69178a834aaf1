/*
 * Keeps the running Application in a static field so App.get() works without a Context, and
 * registers ActivityManager's app instance for the lifecycle events of every Activity.
 */
package com.evnelio.lelezhuan.app;

import android.app.Application;

import weiying.customlib.app.ActivityManager;

public class App extends Application {

    private static App app;

    /**
     * 无Context处使用
     */
    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        //记录Activity，供H5UrlJumpHelper取当前页面
        registerActivityLifecycleCallbacks(ActivityManager.getAppInstance());
    }
}
