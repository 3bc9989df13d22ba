package com.yc.gloryfitpro;

import android.app.Application;
import android.content.Context;

import com.yc.gloryfitpro.log.LogCrashHandler;

/**
 * The app's Application: keeps the process-wide instance that the rest of the app reaches through
 * {@link #getContext()} and {@link #getMyApp()}, and installs the crash log handler.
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
        LogCrashHandler.getInstance().init();
    }
}
