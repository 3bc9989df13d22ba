/*
 * Tests the units screen in two ways: its local effects, and what reaches a connected watch. The
 * first test registers itself on the default EventBus so that EventBusDistanceUnit posts land in
 * the events list. It then checks SPDao, the tick views and the event count after each click. The
 * second test clicks one row per setting and polls everything the StandInWatch received until all
 * four expected hex frames have appeared, in any order and among any other frames.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.nadalsdk.utils.open.GBUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.MainLooper;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The unit settings keep each choice in SPDao, tick it, announce a distance unit change and send
 * the choice to the connected watch.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitSetActivityTest {
    /**
     * Filled by onDistanceUnit while this instance is registered on the EventBus; each test method
     * gets a new instance, so the list starts empty.
     */
    private final List<EventBusDistanceUnit> events = new ArrayList<>();

    @Subscribe
    public void onDistanceUnit(EventBusDistanceUnit event) {
        events.add(event);
    }

    @Test
    public void choosingMilesIsStoredTickedAndAnnounced() {
        // Registration happens before the activity is built so that no announcement is missed; the
        // finally block unregisters so later tests do not deliver into this instance.
        EventBus.getDefault().register(this);
        try {
            UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
            // With nothing chosen yet, the metric tick shows when the screen opens.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_metric).getVisibility());

            activity.findViewById(R.id.rl_inch).performClick();
            assertFalse(SPDao.getInstance().isKmType());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_inch).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_metric).getVisibility());
            assertEquals(1, events.size());
            // Choosing inches stores a non-km unit, moves the tick from metric to inch, and posts
            // one event whose type is 1.
            assertEquals(1, events.get(0).getEventType());

            // choosing the unit already set announces nothing
            activity.findViewById(R.id.rl_inch).performClick();
            assertEquals(1, events.size());

            activity.findViewById(R.id.rl_24_hour).performClick();
            // The 24-hour clock choice is stored in SPDao as 2.
            assertEquals(2, SPDao.getInstance().getTimeFormatDisplaySp());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void choicesReachTheConnectedWatch() throws Exception {
        StandInWatch watch = WatchInRange.connect(RuntimeEnvironment.getApplication());
        UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
        // Metric is clicked before inch, so the inch click is a change from the current unit; only
        // the frames listed in expected are checked.
        activity.findViewById(R.id.rl_metric).performClick();
        activity.findViewById(R.id.rl_inch).performClick();
        activity.findViewById(R.id.rl_pounds).performClick();
        activity.findViewById(R.id.rl_fahrenheit).performClick();
        activity.findViewById(R.id.rl_12_hour).performClick();
        // each under its command head: miles 1, pounds 1, Fahrenheit 1, the 12-hour clock 1
        List<String> expected = Arrays.asList("01A5AB020001", "01A5AB1C0000000001", "01E0AB020101", "01A3080101");
        // Every received frame is converted again on each poll, and containsAll ignores order and
        // extra frames; the wait fails after 10 000 ms if any of the four frames is missing.
        MainLooper.waitFor("the choices reach the watch", 10_000, () -> {
            List<String> frames = new ArrayList<>();
            for (byte[] frame : watch.getReceived()) {
                frames.add(GBUtils.getInstance().bytes2HexString(frame));
            }
            return frames.containsAll(expected);
        });
    }
}
