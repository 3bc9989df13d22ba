/*
 * Drives the Go button on a running PageFragment and checks which screen it opens. Several
 * conditions are set first: location permissions are granted, the user is marked outside China,
 * and the shared connection state says no watch is connected. In this state the click goes
 * straight to starting the map workout activity. The test then reads that activity request from
 * the Robolectric shadow without launching it, and checks its target class and the sport type
 * extra.
 */
package com.yc.gloryfitpro.sport;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportGoogleMapActivity;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** "Go" on a sport page opens the workout screen for that sport once location may be used. */
@RunWith(RobolectricTestRunner.class)
public class SportTabGoTest {

    @Test
    public void goOnARunningPageOpensTheMapWorkoutForRunning() {
        // All three location permissions are granted up front, so the page can start the workout
        // directly.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Set before the fragment is created, so the page reads the value when it builds its view.
        SPDao.getInstance().setUserInChina(false);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No watch is connected, so the page does not ask the watch first.
        ShareViewModelProvider.get(activity, AppCommonViewModel.class).bleConnectState.setValue(0);
        // The fragment goes into the content container rather than being headless, so its txtGo
        // button is part of the activity's view tree.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PageFragment.newInstance(SportUtil.RUNNING)).commitNow();

        activity.findViewById(R.id.txtGo).performClick();

        // The intent is recorded by the shadow rather than started, so the test can inspect it;
        // the value is null if no activity was started.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SportGoogleMapActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 means a missing extra fails the assertion instead of matching a real
        // sport type.
        assertEquals(SportUtil.RUNNING, next.getIntExtra("key_sport_type", -1));
    }
}
