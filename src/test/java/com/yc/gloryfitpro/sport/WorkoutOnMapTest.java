/*
 * Runs a map workout from start to finish in simulated time. An RxJava TestScheduler stands in for
 * the computation scheduler, so the workout timer moves only when seconds() advances both it and
 * the main looper together. GPS fixes are simulated through the shadow LocationManager and reach
 * GoogleLocationService. The service is bound by hand in setUp, so the workout screen gets the
 * same instance that the second test reads. The first test checks three things after a long-press
 * finish: the saved record, track and samples, and the workout count on the Me tab. The second
 * test starts from a distance goal with location denied, and grants location only after the screen
 * asks for it.
 */
package com.yc.gloryfitpro.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.services.sport.GoogleLocationService;
import com.yc.gloryfitpro.ui.activity.main.sport.SportGoogleMapActivity;
import com.yc.gloryfitpro.ui.activity.main.sport.SportTargetSetActivity;
import com.yc.gloryfitpro.ui.customview.sport.LongPressToFinishButton;
import com.yc.gloryfitpro.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * A workout on the map screen: countdown, GPS fixes through the location service, pause, finish
 * by long press and the saved record, track and samples.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutOnMapTest {
    /**
     * Timer ticks scheduled on the computation scheduler fire only when this clock is advanced.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;
    private LocationManager locationManager;
    private GoogleLocationService service;

    @Before
    public void setUp() {
        // Must run before any activity subscribes. Otherwise its timers would be scheduled on the
        // real computation scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        locationManager = app.getSystemService(LocationManager.class);
        // Turns on the GPS provider so that requests for it are accepted and simulated fixes are
        // delivered.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The system binds the workout screen to the location service.
        service = Robolectric.setupService(GoogleLocationService.class);
        Intent bind = new Intent(app, GoogleLocationService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, GoogleLocationService.class), service.onBind(bind));
    }

    @After
    public void tearDown() {
        // Puts the real schedulers back, so the test clock does not carry over into later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Advances the Rx clock and the main looper one second at a time. This way the work that each
     * tick posts runs before the next tick fires.
     */
    private void seconds(int n) {
        for (int i = 0; i < n; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** A fix metres north of a start point in Berlin. */
    private void fix(double metresNorth) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // One degree of latitude is about 111,195 m, so dividing by that moves the fix the given
        // distance north.
        location.setLatitude(52.52 + metresNorth / 111_195.0);
        location.setLongitude(13.405);
        location.setAltitude(34);
        location.setSpeed(2.5f);
        location.setAccuracy(5);
        // The wall-clock and elapsed-realtime stamps mark the fix as current.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Delivers the listener callbacks that the simulated location posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fixesMakeTheDistanceAndTheFinishedWorkoutIsSavedAndCounted() {
        // The Me tab's workout summary, open beneath.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView count = mine.requireView().findViewById(R.id.tv_mine_sport_times_value);
        // Nothing is saved yet, so the Me tab's workout count starts at zero.
        assertEquals("0", count.getText().toString());

        Intent intent = new Intent(app, SportGoogleMapActivity.class).putExtra("key_sport_type", 1);
        SportGoogleMapActivity activity = Robolectric.buildActivity(SportGoogleMapActivity.class, intent).setup().get();
        // The countdown takes three ticks, after which its overlay is hidden.
        seconds(3); // 3-2-1
        assertEquals(View.GONE, activity.findViewById(R.id.rlCount).getVisibility());

        for (int i = 0; i < 10; i++) {
            seconds(1);
            // Fixes at 0, 20, …, 180 m north give a 180 m span from the first fix to the last.
            fix(i * 20);
        }
        activity.findViewById(R.id.llCenter).performClick(); // pause
        seconds(5); // paused time is not counted
        // This fix is 500 m away. If it were counted, the distance and the track would grow.
        fix(500); // nor is a fix while paused
        // The pause shows the right-hand control, which is where the finish button is.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRight).getVisibility());

        LongPressToFinishButton finish = activity.findViewById(R.id.longPress);
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the press is held down.
        finish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Waiting a little past the long-press time lets the button's delayed action fire and open
        // the confirm dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LongPressToFinishButton.LONG_PRESS_MS + 100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        // Gives the save and the screen's finishing work time to run on the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<SportDataDao> saved = GreenDaoHelper.getInstance().queryOneSportInfoDao(1, 2);
        assertEquals(1, saved.size());
        SportDataDao workout = saved.get(0);
        // 180 m, allowing 2 m of difference. The paused 500 m fix is excluded.
        assertEquals(180, workout.getDistance(), 2);
        // One second per timer tick, from the tick that ends the countdown to the pause.
        assertEquals(11, workout.getDuration());
        // Track points and samples are found by the saved start string, converted to a number as
        // their parent id.
        List<GPSDataDao> track = GreenDaoHelper.getInstance().queryGpsData(Long.valueOf(workout.getStartDate()), 1);
        // Ten points from the ten fixes made before the pause.
        assertEquals(10, track.size());
        assertTrue(GreenDaoHelper.getInstance().queryRecordDetail(Long.valueOf(workout.getStartDate()), 1).size() >= 9);
        assertTrue(activity.isFinishing());
        // The Me tab updates its count to one while it stays open underneath.
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aGoalWorkoutRecordsItsRouteOnceLocationIsAllowed() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        // With location denied, the map screen has to request it rather than start recording right
        // away.
        shadowOf(app).denyPermissions(location);
        SPDao.getInstance().setUserInChina(false);
        Intent goal = new Intent(app, SportTargetSetActivity.class).putExtra("key_sport_type", 1);
        // The goal of 2 is entered on the target screen, and the distance-goal button builds the
        // intent for the map screen.
        SportTargetSetActivity target = Robolectric.buildActivity(SportTargetSetActivity.class, goal).setup().get();
        ((EditText) target.findViewById(R.id.etTarget)).setText("2");
        target.findViewById(R.id.btnDistanceTarget).performClick();
        Intent map = shadowOf(target).getNextStartedActivity();
        SportGoogleMapActivity activity = Robolectric.buildActivity(SportGoogleMapActivity.class, map).setup().get();

        // The workout screen asks for location, and the user allows it.
        shadowOf(app).grantPermissions(location);
        // The request is answered by calling RxPermissionsFragment directly. A result of 0 means
        // granted, so the screen goes on as if the user had allowed location.
        activity.getFragmentManager().findFragmentByTag("RxPermissionsFragment")
                .onRequestPermissionsResult(42, location, new int[]{0, 0, 0});
        seconds(3);
        for (int i = 0; i < 5; i++) {
            seconds(1);
            fix(i * 20);
        }
        // All five fixes after the countdown reach the bound service's list, so recording started
        // once permission was granted.
        assertEquals(5, service.getGpsListData().size());
    }
}
