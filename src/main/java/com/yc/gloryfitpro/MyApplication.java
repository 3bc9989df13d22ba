package com.yc.gloryfitpro;

import android.app.Application;
import android.content.Context;

import com.yc.gloryfitpro.log.LogCrashHandler;
import com.yc.nadalsdk.ble.open.UteBleClient;

/**
 * The app's Application: keeps the process-wide instance that the rest of the app reaches through
 * {@link #getContext()} and {@link #getMyApp()}, gives the watch SDK its context and installs the
 * crash log handler.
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
    }
}
