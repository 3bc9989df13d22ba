/*
 * Checks sport figures and helpers against an in-memory record set. Workouts are stored through
 * GreenDaoHelper. The figures are then read in two ways: through PageFragmentPresenter with a
 * recording view, and through real PageFragment instances attached to an activity. The kilometre
 * or mile preference in SPDao is set before each read, because the same stored metres are
 * formatted in whichever unit is active. The last two tests call SportUtil directly: one checks
 * the rule for whether a workout is worth saving, and the other checks the conversions between
 * speed and pace and how track points are linked to their workout.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.workout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.PageFragmentPresenter;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.ui.view.main.sport.PageFragmentView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The rules the sport pages and the workout screen rest on. */
@RunWith(RobolectricTestRunner.class)
public class SportRulesTest {

    /** Keeps what the presenter hands the page. */
    private static class Page implements PageFragmentView {
        /**
         * Last value given to onLatestSportData; null if the presenter never called it.
         */
        String latest;
        /**
         * Last value given to onSumSportData.
         */
        String sum;

        @Override
        public void onLatestSportData(String data) {
            latest = data;
        }

        @Override
        public void onSumSportData(String sumData) {
            sum = sumData;
        }

        @Override
        public void onDeviceOperatorState(boolean isStartWorkout) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void dismissLoading() {
        }

        @Override
        public void showError(String msg) {
        }
    }

    /**
     * Reads straight after getSportData returns, so the presenter is expected to answer
     * synchronously with this model; a reply delivered later would leave both fields null.
     */
    private static Page page(int sportType) {
        Page page = new Page();
        new PageFragmentPresenter(new SportModelImpl(), page).getSportData(sportType);
        return page;
    }

    @Test
    public void pagesShowTheLastWorkoutAndTheTotalInTheSportsUnit() {
        // Two runs of type 1: 3000 m and 5230 m. The later one is the latest, and the total is
        // 8230 m.
        SportDataDao older = workout("20261214180000", 1, 3000, 1200);
        SportDataDao latest = workout("20261216073000", 1, 5230, 1810);
        // The rope and badminton workouts have no distance. Their pages show the count and the
        // calories instead.
        SportDataDao rope = workout("20261216200000", 3, 0, 600);
        rope.setCount(850);
        SportDataDao badminton = workout("20261215190000", 5, 0, 3600);
        badminton.setCalories(321.5f);
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(older, latest, rope, badminton));

        SPDao.getInstance().setKmType(true);
        Page run = page(1);
        // 5230 m shows as "5.23" km. The older 3000 m run does not count here, because it is not
        // the latest.
        assertEquals("5.23", run.latest);
        // The total is 3000 + 5230 = 8230 m, which shows as "8.23".
        assertEquals("8.23", run.sum);
        assertEquals("850", page(3).latest);
        assertEquals("321.5", page(5).latest);

        SPDao.getInstance().setKmType(false);
        // With miles selected, the same 5230 m shows as 5.23 km / 1.609 ≈ 3.25 miles.
        assertEquals("3.25", page(1).latest);
    }

    /** The page's label and figure: a distance on the outdoor walking page, calories on the walking page. */
    @Test
    public void walkingPagesShowTheFigureTheirLabelNames() {
        // Type 9 gets calories set. Type 35 carries only a distance, 4210 m, which should show as
        // "4.21" km.
        SportDataDao walk = workout("20261216073000", 9, 3000, 1800);
        walk.setCalories(120.5f);
        GreenDaoHelper.getInstance().saveSportData(Arrays.asList(walk, workout("20261216180000", 35, 4210, 2400)));
        SPDao.getInstance().setKmType(true);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment walking = PageFragment.newInstance(9);
        PageFragment outdoor = PageFragment.newInstance(35);
        // commitNow attaches both fragments synchronously, so their views exist for the text
        // lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(walking, "9").add(outdoor, "35").commitNow();

        assertEquals("Cumulative calories(kcal)", text(walking, R.id.txtLatestLabel));
        assertEquals("120.5", text(walking, R.id.txtLatestValue));
        assertEquals("Accumulated distance(km)", text(outdoor, R.id.txtLatestLabel));
        assertEquals("4.21", text(outdoor, R.id.txtLatestValue));
    }

    /**
     * Reads a view's text from a fragment whose view must already be created; requireView throws
     * otherwise.
     */
    private static String text(Fragment page, int id) {
        return ((TextView) page.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void aWorkoutIsKeptFrom100MetresForAGpsSportAndFromAMinuteOtherwise() {
        // For GPS sport type 1, distance decides the result. 99 m fails even after 3000 s, while
        // 100 m passes after only 10 s.
        assertFalse(SportUtil.isSaveSportData(workout("20261216073000", 1, 99, 3000), 0));
        assertTrue(SportUtil.isSaveSportData(workout("20261216073000", 1, 100, 10), 0));
        // A yoga workout on the workout screen covers no distance.
        assertFalse(SportUtil.isSaveSportData(workout("20261216073000", 19, 0, 59), 0));
        // Type 19 has no distance, so duration decides: 59 s fails and 65 s passes, which places
        // the one-minute threshold between them.
        assertTrue(SportUtil.isSaveSportData(workout("20261216073000", 19, 0, 65), 0));
    }

    @Test
    public void speedsBecomePacesAndTrackPointsJoinTheirWorkout() {
        // 25 is a speed of 2.5 m/s, and 1000 m / 2.5 m/s = 400 s per km. A speed of 0 gives 0
        // rather than dividing by zero.
        assertEquals(400, SportUtil.speed2Pace(25)); // 2.5 m/s
        assertEquals(0, SportUtil.speed2Pace(0));
        // 400 s is 6 min 40 s, written with ' for minutes and " for seconds.
        assertEquals("6'40\"", SportUtil.getMinutePace(400));
        // 2.5 m/s × 3.6 = 9.0 km/h.
        assertEquals(9.0f, SportUtil.getKmSpeed(25), 0.001f);

        GPSDataDao point = new GPSDataDao();
        List<GPSDataDao> track = SportUtil.gpsDataAddTimestamp(Arrays.asList(point), "20261216073000");
        // The start-time string becomes each point's parent id as a Long, which links the point to
        // its workout.
        assertEquals(Long.valueOf(20261216073000L), track.get(0).getParentId());
    }
}
