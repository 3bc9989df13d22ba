/*
 * Saves a run and a pool swim to the database and opens them through HistoryActivity. The run has
 * a summary, five detail samples and a three-point GPS track, all linked by the start time used as
 * parent id. The tests populate the list, click the row, and let the main looper run the work that
 * follows. They then read three things: the detail text, the HistoryChartFragment placed in the
 * historyContent container, and the share view built from the same workout. For the run, the share
 * button's intent is also checked down to the saved image file. For the swim, the test compares
 * the average pace text on the chart and on the share view.
 */
package com.yc.gloryfitpro.sport;

import static com.yc.gloryfitpro.sport.SportTestSupport.workout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.RecordDetailDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.ui.activity.main.sport.HistoryActivity;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryChartFragment;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A saved workout in the history: list row, figures, detail rows and charts from the database. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutHistoryTest {

    @Test
    public void aSavedRunShowsItsDistanceDurationAndChartsAndSharesAnImage() {
        // Kilometres are chosen before anything is formatted, so 5230 m reads "5.23 km".
        SPDao.getInstance().setKmType(true);
        // 1810 s is 30 min 10 s, which the detail shows as "00:30:10".
        SportDataDao run = workout("20261216073000", 1, 5230, 1810);
        // The five samples below have heart rates 130, 134, 138, 142 and 146, which average 138 as
        // well. So the later check of "138" cannot tell whether the value comes from the summary
        // or from the samples.
        run.setHeart(138);
        run.setPace(346);
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(run));
        List<RecordDetailDataDao> samples = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            RecordDetailDataDao sample = new RecordDetailDataDao();
            // Each id is the start string with the index appended, which keeps the ids unique. The
            // parent id is the same start time as a number.
            sample.setId("20261216073000" + i);
            sample.setParentId(20261216073000L);
            // Sample times run one minute apart, with minute fields 30 to 34.
            sample.setTime("2026121607" + (30 + i) + "00");
            sample.setHeartRate(130 + i * 4);
            sample.setPace(340 + i);
            sample.setSpeed(29);
            sample.setStepFrequency(160);
            samples.add(sample);
        }
        GreenDaoHelper.getInstance().saveRecordDetail(samples);
        List<GPSDataDao> track = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Three points stepping 0.001 degrees in latitude, all linked to the run through the
            // same parent id.
            track.add(new GPSDataDao(null, 20261216073000L, "202612160730" + (10 + i), 52.52 + i * 0.001, 13.405, 34, 29));
        }
        GreenDaoHelper.getInstance().saveGpsData(track);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("key_sport_type", 1);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvHistory);
        // ListView creates its item views only during layout, so the shadow builds them here
        // before the list is counted and clicked.
        shadowOf(list).populateItems();
        assertEquals(1, list.getCount());
        // The row's adapter item, as a string, carries the distance already formatted in
        // kilometres.
        assertTrue(list.getAdapter().getItem(0).toString().contains("5.23"));

        shadowOf(list).performItemClick(0);
        // Runs the work posted by the click, which includes loading the detail and showing the
        // chart fragment.
        shadowOf(Looper.getMainLooper()).idle();
        String detail = ((TextView) activity.findViewById(R.id.txtHistoryDetail)).getText().toString();
        // The start string is shown split into a date and a time with separators.
        assertTrue(detail, detail.contains("2026-12-16 07:30:00"));
        assertTrue(detail, detail.contains("5.23 km"));
        assertTrue(detail, detail.contains("00:30:10"));
        HistoryChartFragment charts = (HistoryChartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.historyContent);
        // Run type 1 shows the pace chart and hides the speed chart.
        assertEquals(View.VISIBLE, charts.requireView().findViewById(R.id.layoutPace).getVisibility());
        assertEquals(View.GONE, charts.requireView().findViewById(R.id.layoutSpeed).getVisibility());
        TextView avgHeart = charts.requireView().findViewById(R.id.tvAvgHeartRateValue);
        assertEquals("138", avgHeart.getText().toString());

        // The share screen shows the workout with its route and hands its image on.
        activity.findViewById(R.id.btnHistoryShare).performClick();
        // The share view is built from posted work, so the looper must run before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The share button sits in another window, so its root view is used to find the other
        // share views.
        View share = activity.findViewById(R.id.btnShareImage).getRootView();
        assertEquals("5.23 km", ((TextView) share.findViewById(R.id.tvShareValue)).getText().toString());
        assertEquals(View.VISIBLE, share.findViewById(R.id.ivShareTrack).getVisibility());
        activity.findViewById(R.id.btnShareImage).performClick();
        // The share click starts a chooser, and the actual ACTION_SEND intent is wrapped inside it
        // as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // The file is named after the workout's start time, so each workout gets its own image.
        assertTrue(image.getPath().endsWith("/workout_20261216073000.png"));
        File file = new File(activity.getExternalCacheDir(), "share/workout_20261216073000.png");
        // BitmapFactory returns null for a file that is missing or not an image, so this also
        // fails if the file was never written.
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getHeight() > 0);
    }

    @Test
    public void aSwimShowsItsAveragePaceAsItsDetailRowsDo() {
        // 1000 m in 1500 s. The stored pace is set to 1500 on both the summary and the single
        // sample.
        SportDataDao swim = workout("20261216180000", SportUtil.POOL_SWIM, 1000, 1500);
        swim.setPace(1500);
        GreenDaoHelper.getInstance().saveSportData(Collections.singletonList(swim));
        RecordDetailDataDao sample = new RecordDetailDataDao();
        sample.setId("202612161800000");
        sample.setParentId(20261216180000L);
        sample.setTime("20261216180100");
        sample.setPace(1500);
        GreenDaoHelper.getInstance().saveRecordDetail(Collections.singletonList(sample));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("key_sport_type", SportUtil.POOL_SWIM);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.lvHistory);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        HistoryChartFragment charts = (HistoryChartFragment) activity.getSupportFragmentManager().findFragmentById(R.id.historyContent);
        // The expected text is 2 min 30 s, that is 150 s, a tenth of the stored 1500.
        assertEquals("2'30\"", ((TextView) charts.requireView().findViewById(R.id.tvAvgPaceValue)).getText().toString());

        activity.findViewById(R.id.btnHistoryShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View share = activity.findViewById(R.id.btnShareImage).getRootView();
        // The share view must format the pace the same way as the chart.
        assertEquals("2'30\"", ((TextView) share.findViewById(R.id.tvAvgPaceValue)).getText().toString());
    }
}
