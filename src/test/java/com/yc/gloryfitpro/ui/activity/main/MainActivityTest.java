/*
 * Tests MainActivity against an AppServer whose URL and public key reach the app through system
 * properties set before each test. start builds a screen and records its controller, so the
 * teardown can close every screen a test built before the server stops. The tests seed SPDao and
 * the GreenDao database, open screens through the Mine tab with openedFromMineTab, post EventBus
 * events and press back. They then check the pager page, dialogs, started intents and the texts on
 * screen.
 */
package com.yc.gloryfitpro.ui.activity.main;

import static com.yc.gloryfitpro.net.AppServerClientTest.waitOnMainLooper;
import static com.yc.gloryfitpro.ui.activity.login.LoginActivityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.entity.mime.TrainingSetInfo;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.customview.CustomViewPager;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.RSAUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import appserver.AppServer;

/**
 * The main screen: its tab bar, the weekly event that opens the device tab, the update offer of
 * the app server replacement, and the quit bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppServer server;
    /**
     * Every controller that start built, in order, so the teardown can close them all.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    @Before
    public void startServer() throws Exception {
        server = new AppServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        // The key RSAUtils reads is this server's, so what the app encrypts matches this server.
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
    }

    @After
    public void stopServer() {
        for (ActivityController<MainActivity> controller : started) {
            // Takes each screen through pause, stop and destroy in that order, as Android would,
            // before the server stops.
            controller.pause().stop().destroy();
        }
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        System.clearProperty(RSAUtils.KEY_PROPERTY);
    }

    @Test
    public void aNewerVersionIsOfferedAtStart() throws Exception {
        // Published before start, so the version check made at start-up sees the newer version.
        server.publishAppVersion(99, "9.9", "Faster sync", "https://store.example/app");
        start();
        com.yc.gloryfitpro.net.AppServerClientTest.waitOnMainLooper(
                () -> ShadowDialog.getLatestDialog() instanceof UpdateTipDialog);
    }

    /** The texts of the screen that the Mine tab's row opens. */
    private List<String> openedFromMineTab(int row) {
        MainActivity activity = start();
        activity.findViewById(R.id.bottom_layout_personalcenter).performClick();
        activity.findViewById(row).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The screen the row started is built from that same intent, so its extras reach it;
        // classOf turns the component name into the class.
        Activity screen = Robolectric.buildActivity(classOf(next), next).setup().get();
        List<String> texts = new ArrayList<>();
        for (View view : views(screen.getWindow().getDecorView())) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Loads the class named by the intent's component; an unknown name fails the test with an
     * AssertionError instead of a checked exception.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aTokenTheServerRejectsLogsOutAndTheNextMainScreenStays() throws Exception {
        // A login state the server does not accept: at start the token is rejected, and the screen
        // must log out and open LoginActivity.
        SPDao.getInstance().setOpenID("stale-open-id");
        SPDao.getInstance().setAccessToken("stale-token");
        SPDao.getInstance().setUserId("100001");
        SPDao.getInstance().setPersonageNicks("Ana");
        MainActivity activity = start();
        waitOnMainLooper(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SPDao.getInstance().isLogin());
        // the account's id and nickname go too, as Log out clears them
        assertEquals("", SPDao.getInstance().getUserId());
        assertEquals("", SPDao.getInstance().getPersonageNicks());
        // A second start with the cleared state must not be sent to login again; the sleep and the
        // idle give any pending reply time to arrive before the check.
        MainActivity again = start();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(again.isFinishing());
    }

    @Test
    public void theTrainingPlanShowsItsStoredDaysAndTime() {
        // Days 0b101 have bits 0 and 2 set, expected as Monday and Wednesday; 7 * 60 + 30 is 450
        // minutes after midnight, expected as 07:30.
        SPDao.getInstance().setTrainingSetting(new TrainingSetInfo(0b101, 1, 7 * 60 + 30));
        List<String> texts = openedFromMineTab(R.id.rl_training_plan);
        assertTrue(texts.toString(), texts.contains("Training days: Monday, Wednesday"));
        // Either form passes, because the time may be shown in 24-hour or 12-hour style depending
        // on the locale's setting.
        assertTrue(texts.toString(), texts.contains("Reminder at 07:30") || texts.contains("Reminder at 07:30 AM"));
    }

    @Test
    public void theWeeklyReportSumsTheLastSevenDaysOfSteps() {
        // Each row is days from today and steps. Today holds 1200 and 300, summed to 1500; six
        // days ago adds 2000, giving 3500 for seven days; seven days ago, 999, falls outside the
        // window.
        int[][] stored = {{0, 1200}, {0, 300}, {-6, 2000}, {-7, 999}};
        for (int[] row : stored) {
            StepNormalDayDao step = new StepNormalDayDao();
            step.setCalendar(CalendarUtil.getCalendar(row[0]));
            step.setTime(row[1] / 100);
            step.setStep(row[1]);
            GreenDaoHelper.getInstance().saveNormalDayStepInfo(step);
        }
        List<String> texts = openedFromMineTab(R.id.rl_weekly);
        // Today's date in the yyyy-MM-dd form that the report row is expected to use.
        String today = CalendarUtil.convertDateFormUniversal(CalendarUtil.getCalendar(), "yyyyMMdd", "yyyy-MM-dd");
        assertTrue(texts.toString(), texts.contains(today + ": 1500 steps"));
        assertTrue(texts.toString(), texts.contains("Last 7 days: 3500 steps"));
    }

    @Test
    public void tabsSwitchAndTheWeeklyEventOpensTheDeviceTab() {
        // the device tab shows the watch's faces, sized by the parameters the watch reported
        WatchFaceParamsDao params = new WatchFaceParamsDao();
        params.setWidth(240);
        params.setHeight(280);
        // Saved before start, so the device tab finds face parameters when it is built.
        GreenDaoHelper.getInstance().saveWatchFaceParamsDao(params);
        MainActivity activity = start();
        CustomViewPager pager = activity.findViewById(R.id.vp_main);
        // Starting the main screen also starts MainService.
        Intent service = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());

        activity.findViewById(R.id.bottom_layout_personalcenter).performClick();
        // By these clicks and events the pages are 0 home, 1 workout, 2 device and 3 Mine.
        assertEquals(3, pager.getCurrentItem());
        activity.findViewById(R.id.bottom_layout_workout).performClick();
        assertEquals(1, pager.getCurrentItem());

        // BaseActivity registered the screen, so the event reaches its handler.
        EventBus.getDefault().post(new EventBusWeekly(1));
        // The event's effect runs through the main looper, and idling for 500 ms lets it and any
        // delayed page change finish.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.bottom_layout_homepage).performClick();
        // With home showing, the value 0 must leave the pager on page 0, while the value 1 above
        // moved it to page 2.
        EventBus.getDefault().post(new EventBusWeekly(0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void backShowsTheQuitBarAndItsButtonsAct() {
        MainActivity activity = start();
        View quitBar = activity.findViewById(R.id.quit_bar);

        // Back does not leave the screen at first; it shows the quit bar, and cancel hides it
        // again.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, quitBar.getVisibility());
        activity.findViewById(R.id.yc_quit_bar_cancel).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, quitBar.getVisibility());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The turn-back button goes to the home screen by starting an ACTION_MAIN intent with the
        // HOME category.
        activity.findViewById(R.id.yc_quit_bar_trunback).performClick();
        Intent home = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertEquals(true, home.hasCategory(Intent.CATEGORY_HOME));
    }
}
