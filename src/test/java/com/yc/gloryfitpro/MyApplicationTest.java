/*
 * Checks under Robolectric that starting the application registers it as the static instance and
 * installs LogCrashHandler as the default uncaught-exception handler.
 */
package com.yc.gloryfitpro;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.yc.gloryfitpro.log.LogCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startInstallsTheCrashLogHandler() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // assertSame compares identity, so the static accessor must return the very Application
        // object that Robolectric created.
        assertSame(app, MyApplication.getMyApp());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof LogCrashHandler);
    }
}
