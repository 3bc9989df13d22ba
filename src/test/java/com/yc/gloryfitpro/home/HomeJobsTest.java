/*
 * Drives the home tab's jobs under Robolectric by building presenters and models directly and
 * reading their results from a recording view or from real activities. The database and
 * preferences are seeded beforehand through GreenDaoHelper and SPDao. Models post their results to
 * the main looper, so the tests poll with waitOnMainLooper, which sleeps and then idles that
 * looper between checks. Network requests go to a local AppServer chosen through a system
 * property. The sync test links a WatchInRange watch, feeds it reply frames, and then inspects the
 * frames the app sent to it.
 */
package com.yc.gloryfitpro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.bean.FutureWeatherInfo;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.model.main.MainHomeModelImpl;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.presenter.main.MainHomePresenter;
import com.yc.gloryfitpro.ui.activity.main.home.ChatGPTActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ChatTodoActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsRateActivity;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsStepActivity;
import com.yc.gloryfitpro.ui.activity.main.home.WeatherActivity;
import com.yc.gloryfitpro.ui.adapter.main.FragmentHomeItemAdapter;
import com.yc.gloryfitpro.ui.view.main.MainHomeView;
import com.yc.gloryfitpro.utils.CalendarUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import health.HealthSettingsManager;
import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The home tab's jobs through the app's own presenters, models, adapters and screens, with the
 * database, the app server replacement and the AI service stand-in behind them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /** Runs the main looper until the condition holds: models deliver their results there. */
    static void waitOnMainLooper(BooleanSupplier condition) throws InterruptedException {
        // The limit is ten seconds. fail throws an AssertionError, so the loop ends with a failed
        // test instead of spinning forever.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer in time");
            }
            // The sleep gives background work time to run, and idling then runs whatever it posted
            // to the main thread. Without the idle call, any condition that depends on main-looper
            // delivery would never turn true.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static HeartRateInfoDao rate(String calendar, int time, int rate) {
        HeartRateInfoDao dao = new HeartRateInfoDao();
        dao.setCalendar(calendar);
        // calendarTime here is the day alone, and max and min both equal the rate, so each row
        // reads as one reading with no spread.
        dao.setCalendarTime(calendar);
        dao.setTime(time);
        dao.setRate(rate);
        dao.setHeartRateMax(rate);
        dao.setHeartRateMin(rate);
        return dao;
    }

    /**
     * Each segment runs from time to time + 30, with startTime and endTime set to match.
     */
    private static StepNormalDayDao steps(String calendar, int time, int step, int calories, int distance) {
        StepNormalDayDao dao = new StepNormalDayDao();
        dao.setCalendar(calendar);
        dao.setTime(time);
        dao.setStartTime(time);
        dao.setEndTime(time + 30);
        dao.setStep(step);
        dao.setCalories(calories);
        dao.setDistance(distance);
        return dao;
    }

    /** Records what the presenter hands the home tab. */
    static class HomeView implements MainHomeView {
        /**
         * Starts at -1 so a wait can tell when the presenter has reported, because a real day can
         * total 0 steps.
         */
        int step = -1;
        float calorie;
        float distance;
        FutureWeatherInfo weather;
        int weatherError;

        @Override
        public void todayStepsCalorieDistance(int step, float calorie, float distance) {
            this.step = step;
            this.calorie = calorie;
            this.distance = distance;
        }

        @Override
        public void onLocationSuccess(CityInfo cityInfo) {
        }

        @Override
        public void onLocationFail(int errorCode) {
        }

        @Override
        public void requestWeatherSuccess(FutureWeatherInfo futureWeatherInfo) {
            weather = futureWeatherInfo;
        }

        @Override
        public void requestWeatherFail(int errorCode, Throwable throwable) {
            weatherError = errorCode;
        }
    }

    @Test
    public void todayFiguresAndTheRateCardComeFromStoredReadings() throws Exception {
        String today = CalendarUtil.getCalendar();
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(new ArrayList<>(Arrays.asList(
                steps(today, 480, 1000, 40, 700), steps(today, 540, 500, 20, 300), steps(CalendarUtil.getCalendar(-1), 480, 9000, 300, 6000))));
        HomeView view = new HomeView();
        new MainHomePresenter(new MainHomeModelImpl(), view).getTodayStep();
        waitOnMainLooper(() -> view.step >= 0);
        // Only today's rows count: 1000 + 500 = 1500 steps, 40 + 20 = 60 calories and 700 + 300 =
        // 1000 distance. The 9000-step row from the day before is left out.
        assertEquals(1500, view.step);
        assertEquals(60f, view.calorie, 0.01f);
        assertEquals(1000f, view.distance, 0.01f);

        GreenDaoHelper.getInstance().saveRateInfo(new ArrayList<>(Arrays.asList(rate(today, 600, 70), rate(today, 660, 82))));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<HomeItemInfo> cards = new ArrayList<>();
        cards.add(new HomeItemInfo(1, 1));
        // The card is built through the adapter without a RecyclerView, by creating a holder for
        // position 0's view type and binding it directly.
        FragmentHomeItemAdapter adapter = new FragmentHomeItemAdapter(activity, cards);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // The card shows 82, the rate of the later reading at minute 660, not the earlier 70.
        assertEquals("82", ((TextView) holder.itemView.findViewById(R.id.tv_rate_item)).getText().toString());
        // A new card for the same day's readings draws the curve too.
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(second, 0);
        assertNotNull(((LineChart) second.itemView.findViewById(R.id.mRateLineChar)).getData());
    }

    @Test
    public void pullToRefreshRunsTheSyncToItsEnd() throws Exception {
        // The initial -1 is the first value recorded. observeForever needs no lifecycle owner and
        // records each value set afterwards, in order.
        MutableLiveData<Integer> syncState = new MutableLiveData<>(-1);
        List<Integer> states = new ArrayList<>();
        syncState.observeForever(states::add);
        new MainHomePresenter(new MainHomeModelImpl(), new HomeView()).doRefreshAsyncTask(syncState);
        waitOnMainLooper(() -> syncState.getValue() == MainHomeModelImpl.SYNC_FINISHED_REFRESH);
        // The exact list shows the refresh moved straight from running to finished, with no other
        // state in between.
        assertEquals(Arrays.asList(-1, MainHomeModelImpl.SYNC_RUNNING, MainHomeModelImpl.SYNC_FINISHED_REFRESH), states);
    }

    /**
     * With a watch linked, the sync asks it for its history from the last sync time and stores the
     * stress it sends; the sleep request is hidden and gets no answer, so the last sync time stays.
     */
    @Test
    public void syncTakesTheWatchsHistorySinceTheLastSync() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // The watch is connected before the sync starts. The finally block below disconnects it
        // even if an assertion fails.
        StandInWatch watch = WatchInRange.connect(context);
        int from = 1_797_000_000;
        // This stored time is where the history request begins. The test later reads it back out
        // of the frame sent to the watch.
        SPDao.getInstance().setLastSyncTime(from);
        // Clearing the callback lets the wait below tell when the sync has registered its own, and
        // the replies are sent only after that.
        HealthSettingsManager.getInstance().callback = null;
        try {
            MutableLiveData<Integer> syncState = new MutableLiveData<>(-1);
            new MainHomePresenter(new MainHomeModelImpl(), new HomeView()).doRefreshAsyncTask(syncState);
            waitOnMainLooper(() -> HealthSettingsManager.getInstance().callback != null);
            // Stress of the day from 2026-12-17 00:00 (local time), every 720 minutes: 45, none.
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.set(2026, java.util.Calendar.DECEMBER, 17, 0, 0, 0);
            // These are the epoch seconds of local midnight. The four shifts in the frame below
            // write this value big-endian.
            int start = (int) (day.getTimeInMillis() / 1000);
            watch.send(new byte[]{0x01, (byte) 0xE1, (byte) 0xAA, 0x02, 0x00, 0x00, 0x08,
                    (byte) (start >> 24), (byte) (start >> 16), (byte) (start >> 8), (byte) start, 0x02, (byte) 0xD0, 45, 0});
            watch.send(new byte[]{0x01, (byte) 0xE1, (byte) 0xAA, 0x02, (byte) 0xFD, 0x00});
            long end = System.currentTimeMillis() + 15_000;
            // Unlike waitOnMainLooper, this loop does not fail when time runs out. The assertion
            // after it reports a sync that never finished.
            while (syncState.getValue() != MainHomeModelImpl.SYNC_FINISHED_REFRESH && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }

            assertEquals(Integer.valueOf(MainHomeModelImpl.SYNC_FINISHED_REFRESH), syncState.getValue());
            assertEquals(45, GreenDaoHelper.getInstance().queryPressureInfoByCal("20261217", 2).get(0).getPressureValue());
            byte[] asked = null;
            for (byte[] frame : watch.getReceived()) {
                // Keeps the last received frame that is 13 bytes long and has these two header
                // bytes.
                if (frame.length == 13 && frame[1] == (byte) 0xC5 && frame[2] == (byte) 0xAA) {
                    asked = frame;
                }
            }
            assertNotNull("the watch was asked for its fitness frames", asked);
            // Bytes 5 to 8 of that frame, read big-endian by ByteBuffer, must equal the stored
            // last sync time.
            assertEquals(from, java.nio.ByteBuffer.wrap(asked, 5, 4).getInt());
            assertEquals(from, SPDao.getInstance().getLastSyncTime());
        } finally {
            ConnectionManager.Holder.getInstance().disconnect();
        }
    }

    @Test
    public void rateDetailsShowTheDaysFiguresAndZones() {
        String today = CalendarUtil.getCalendar();
        // Age 30 gives 220 - 30 = 190 as the basis for the zone split checked below.
        SPDao.getInstance().setPersonageAge(30);
        GreenDaoHelper.getInstance().saveRateInfo(new ArrayList<>(Arrays.asList(
                rate(today, 300, 60), rate(today, 400, 100), rate(today, 500, 140))));
        DetailsRateActivity activity = Robolectric.buildActivity(DetailsRateActivity.class).setup().get();
        TextView summary = activity.findViewById(R.id.tvSummary);
        // The three readings are 60, 100 and 140: max 140, min 60, and average (60 + 100 + 140) /
        // 3 = 100.
        assertTrue(summary.getText().toString(), summary.getText().toString().contains("Max 140, min 60, average 100"));
        android.widget.LinearLayout zones = activity.findViewById(R.id.llContent);
        assertEquals(6, zones.getChildCount());
        // 220 - 30 = 190: 60 is in the first zone, 100 in the second, 140 in the fourth.
        assertEquals("Cardio: 0%", ((TextView) zones.getChildAt(2)).getText().toString());
        // One reading of three is about a third, so this zone's text begins with 3.
        assertTrue(((TextView) zones.getChildAt(3)).getText().toString().startsWith("Anaerobic threshold: 3"));
    }

    @Test
    public void stepDetailsListTheDaysSegments() {
        String today = CalendarUtil.getCalendar();
        // A row from the watch keeps its start in epoch seconds and its minute of the day in time.
        StepNormalDayDao fromWatch = steps(today, 600, 1200, 50, 900);
        // Start time is in epoch seconds and an offset is set, while time stays at minute 600. The
        // row is still expected to show from 10:00, since 600 minutes is ten hours.
        fromWatch.setStartTime(1781000000);
        fromWatch.setOffset(600);
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(new ArrayList<>(Arrays.asList(
                fromWatch, steps(today, 630, 800, 30, 600))));
        DetailsStepActivity activity = Robolectric.buildActivity(DetailsStepActivity.class).setup().get();
        android.widget.LinearLayout rows = activity.findViewById(R.id.llContent);
        assertTrue(rows.getChildCount() >= 2);
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.time)).getText().toString();
        // The pattern accepts both the 24-hour and the 12-hour form, so the result does not depend
        // on the host's time format.
        assertTrue(time, time.matches("10:00( AM)?~10:01( AM)?"));
        // The summary begins with the day's total, 1200 + 800 = 2000 steps.
        assertTrue(((TextView) activity.findViewById(R.id.tvSummary)).getText().toString().startsWith("2000"));
    }

    @Test
    public void reminderNotesShowTheirDates() {
        java.util.Calendar when = java.util.Calendar.getInstance();
        // Calendar.set leaves the milliseconds from now in place, but dividing by 1000 drops them,
        // so the stored time is exactly 9:30.
        when.set(2026, java.util.Calendar.DECEMBER, 24, 9, 30, 0);
        ChatGptDao note = new ChatGptDao();
        note.setQid(1);
        note.setIsNote(true);
        note.setNoteQuestion("Buy a present");
        note.setNoteTimeStamp((int) (when.getTimeInMillis() / 1000));
        GreenDaoHelper.getInstance().saveChatGptDao(note);
        ChatTodoActivity activity = Robolectric.buildActivity(ChatTodoActivity.class).setup().get();
        // The list is the first child of llContent. It needs a measure and a layout pass before it
        // has any child views to read.
        RecyclerView list = (RecyclerView) ((android.widget.LinearLayout) activity.findViewById(R.id.llContent)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("2026-12-24 09:30", ((TextView) list.getChildAt(0).findViewById(R.id.tvTime)).getText().toString());
    }

    @Test
    public void weatherFromTheServerForTheLocatedPlaceIsShown() throws Exception {
        // Both location permissions are granted up front so that startLocation runs with location
        // access.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        List<CityInfo> found = new ArrayList<>();
        HomeView view = new HomeView() {
            @Override
            public void onLocationSuccess(CityInfo cityInfo) {
                found.add(cityInfo);
            }
        };
        MainHomePresenter presenter = new MainHomePresenter(new MainHomeModelImpl(), view);
        presenter.startLocation();
        // The AMap stand-in hears the GPS fix and, finding no city in it, the app asks the
        // network provider.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // A fix is simulated for each provider in turn, GPS first, and the main looper is idled
        // after each so the listener runs before the next fix.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(52.2);
            fix.setLongitude(0.12);
            Shadows.shadowOf(locationManager).simulateLocation(fix);
            ShadowLooper.idleMainLooper();
        }
        waitOnMainLooper(() -> !found.isEmpty());
        // The host's Geocoder knows no address here, and an unknown country counts as China.
        CityInfo city = found.get(0);
        assertEquals(52.2, city.getLatitude(), 1e-6);
        assertEquals("CN", city.getCountryCode());
        // The city name is set by hand because the located place has none, and this name is what
        // the weather screen shows below.
        city.setCityZh("Cambridge");

        AppServer server = new AppServer(0);
        // The property points RetrofitClient at the local server. It is cleared in finally so
        // later tests do not inherit it.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        try {
            presenter.requestWeatherFromServer(city);
            // The wait ends on either callback, so a failed request is reported by the next
            // assertion instead of by a timeout.
            waitOnMainLooper(() -> view.weather != null || view.weatherError != 0);
            assertNotNull(view.weather);
            assertEquals(7, view.weather.getDayWeatherList().size());
            // WeatherActivity reads this unit setting and the stored forecast, and the check below
            // expects the temperature followed by °C.
            SPDao.getInstance().setTemperatureUnitStatus(0);
            SPDao.getInstance().setFutureWeatherInfo(view.weather);
        } finally {
            server.stop();
            System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        }
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        assertEquals(view.weather.getNowWeather().getCurrentTemperature() + "°C", ((TextView) activity.findViewById(R.id.temperature)).getText().toString());
        assertEquals("Cambridge", ((TextView) activity.findViewById(R.id.weather_address)).getText().toString());
        RecyclerView days = activity.findViewById(R.id.mRecyclerView);
        assertEquals(7, days.getAdapter().getItemCount());
    }

    @Test
    public void aTypedQuestionGetsTheServiceAnswerSavedAndListed() throws Exception {
        ChatGPTActivity activity = Robolectric.buildActivity(ChatGPTActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.etText)).setText("How far is the moon?");
        activity.findViewById(R.id.ivSend).performClick();
        // The wait needs a row with this question that is also marked ended, not merely saved.
        waitOnMainLooper(() -> {
            for (ChatGptDao dao : GreenDaoHelper.getInstance().queryAllChatGptDao(1)) {
                if ("How far is the moon?".equals(dao.getQuestion()) && dao.getIsEnded()) {
                    return true;
                }
            }
            return false;
        });
        // If several rows share the question, the last one in the list is the one checked.
        ChatGptDao asked = null;
        for (ChatGptDao dao : GreenDaoHelper.getInstance().queryAllChatGptDao(1)) {
            if ("How far is the moon?".equals(dao.getQuestion())) {
                asked = dao;
            }
        }
        assertTrue(asked.getPrompt().contains("How far is the moon?"));
        assertEquals(2, asked.getReplyState());
        RecyclerView list = activity.findViewById(R.id.rvChatList);
        assertTrue(list.getAdapter().getItemCount() >= 2);
    }
}
