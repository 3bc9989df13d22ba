/*
 * Checks the world clock's city list in two ways. The first test reads the list straight from
 * WorldClockSelectModelImpl and compares it with the region resource array. The second goes
 * through WorldClockActivity: it ticks two cities and waits until the watch receives a frame
 * naming both. It then destroys that screen, opens a new one, and checks that exactly those two
 * rows come back ticked.
 */
package com.yc.gloryfitpro.model.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.ui.activity.main.device.WorldClockActivity;
import com.yc.nadalsdk.utils.open.GBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import host.MainLooper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The world clock's cities: each region paired with its offset and given its sort key; picked ones
 * go to the watch and are ticked when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class WorldClockSelectModelImplTest {

    @Test
    public void citiesArePairedWithTheirOffsetsAndKeyed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts as null and stays null until onNext delivers the list, so the polling loop below
        // can use null to mean "nothing yet".
        AtomicReference<List<WorldClockInfoBean>> result = new AtomicReference<>();
        new WorldClockSelectModelImpl().getWorldClockSource(context, new CompositeDisposable(), new DisposableObserver<List<WorldClockInfoBean>>() {
            @Override
            public void onNext(List<WorldClockInfoBean> list) {
                result.set(list);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        // Polls at most 100 times, 20 ms apart. The sleep lets background work run, and idling the
        // main looper runs the delivery posted there. If nothing arrives, result stays null and
        // list.size() below throws.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The model must produce exactly one entry per region string in this array.
        String[] regions = context.getResources().getStringArray(com.yc.gloryfitpro.R.array.world_alarm_clock_region_arr);
        List<WorldClockInfoBean> list = result.get();
        assertEquals(regions.length, list.size());
        // Index 1 must be Tokyo, paired with +09:00. Its sort key is the city name itself, since
        // it is already Latin text.
        WorldClockInfoBean tokyo = list.get(1);
        assertEquals("Tokyo", tokyo.getCity());
        assertEquals("+09:00", tokyo.getTime());
        assertEquals("Tokyo", tokyo.getPinYin());
    }

    @Test
    public void pickedCitiesGoToTheWatchAndStayTickedWhenReopened() throws Exception {
        StandInWatch watch = WatchInRange.connect(RuntimeEnvironment.getApplication());
        ActivityController<WorldClockActivity> screen = Robolectric.buildActivity(WorldClockActivity.class).setup();
        ListView list = screen.get().findViewById(R.id.lv_device_list);
        // Waits up to 10 s for the adapter to fill, because the rows are loaded asynchronously.
        MainLooper.waitFor("the cities are listed", 10_000, () -> list.getCount() > 0);
        // A row's text is the city, two spaces, then its offset. rowOf throws if no row matches
        // exactly.
        int tokyo = rowOf(list, "Tokyo  +09:00");
        int delhi = rowOf(list, "New Delhi  +05:30");
        // Clicks with a null view, passing the position as the id, as ListView allows.
        list.performItemClick(null, tokyo, tokyo);
        list.performItemClick(null, delhi, delhi);
        // the last list sent holds both names, in the watch's UTF-16 text
        String both = GBUtils.getInstance().string2unicode("Tokyo") + ".*" + GBUtils.getInstance().string2unicode("New Delhi");
        MainLooper.waitFor("both cities reach the watch", 10_000, () -> {
            for (byte[] frame : watch.getReceived()) {
                if (GBUtils.getInstance().bytes2HexString(frame).matches(".*" + both + ".*")) {
                    return true;
                }
            }
            return false;
        });
        // Runs the full teardown so the next screen is a new activity whose ticks can only come
        // from what was saved.
        screen.pause().stop().destroy();

        ListView reopened = Robolectric.buildActivity(WorldClockActivity.class).setup().get().findViewById(R.id.lv_device_list);
        MainLooper.waitFor("the cities are listed again", 10_000, () -> reopened.getCount() > 0);
        // Exactly two rows are checked, so no other city was ticked when the screen reopened.
        assertEquals(2, reopened.getCheckedItemCount());
        assertTrue(reopened.isItemChecked(tokyo));
        assertTrue(reopened.isItemChecked(delhi));
    }

    /**
     * Scans rows in order and compares each item with equals. The first match wins, and an item
     * that is not an equal String never matches.
     */
    private static int rowOf(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(text);
    }
}
