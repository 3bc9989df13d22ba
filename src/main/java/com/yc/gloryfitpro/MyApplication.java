package com.yc.gloryfitpro;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.log.LogCrashHandler;
import com.yc.nadalsdk.ble.open.UteBleClient;

/**
 * The app's Application: keeps the process-wide instance that the rest of the app reaches through
 * {@link #getContext()} and {@link #getMyApp()}, gives the watch SDK its context and installs the
 * crash log handler. It also keeps GlobalVariable.IS_APP_RUNNING_BACKGROUND: true while none of the
 * app's activities is started.
 */
public class MyApplication extends Application {

    private static MyApplication myApp;

    public static Context getContext() {
        return myApp.getApplicationContext();
    }

    public static MyApplication getMyApp() {
        return myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApp = this;
        UteBleClient.initialize(this);
        LogCrashHandler.getInstance().init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                started++;
                GlobalVariable.IS_APP_RUNNING_BACKGROUND = false;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                started--;
                GlobalVariable.IS_APP_RUNNING_BACKGROUND = started <= 0;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
