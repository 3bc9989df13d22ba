/*
 * Checks that the package manager resolves the launcher intent to SplashActivity, and that after
 * its delay the splash finishes and starts the next screen chosen by SPDao's first-open flag.
 * nextScreenAfterSplash does the whole run and returns the started class name, so each test only
 * sets the flag beforehand. A test that leaves the flag untouched expects the route to login.
 */
package com.yc.gloryfitpro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** The app's start: the manifest's launcher activity fades, then routes by the first-open flag. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private String nextScreenAfterSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        // Only the first match is checked, so SplashActivity must come before any other launcher
        // activity of this package.
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Advances the paused main looper by 1100 ms, past whatever the splash posts before
        // routing; with a shorter wait the activity would not be finishing yet and the next
        // assertion would fail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(splash.get().isFinishing());
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOpenGoesToLogin() throws Exception {
        assertEquals(LoginActivity.class.getName(), nextScreenAfterSplash());
    }

    @Test
    public void returningUserGoesToMain() throws Exception {
        // Set before the splash is built, because the route is read when the splash runs.
        SPDao.getInstance().setFirstOpenApp(false);
        assertEquals(MainActivity.class.getName(), nextScreenAfterSplash());
    }
}
