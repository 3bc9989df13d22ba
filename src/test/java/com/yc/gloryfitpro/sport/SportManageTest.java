/*
 * Saves a sport-tab choice through the real sport management screen, with the preferences seeded
 * beforehand and the result read back afterwards. The supported and selected sports are written as
 * dash-separated codes before the activity is built, and the screen reads them when it opens. The
 * test then toggles list rows, clicks save, and checks two things: the saved code string and the
 * single workout event posted on the default EventBus. The test registers itself as a subscriber
 * only around the click, so it records only the events that the save produces.
 */
package com.yc.gloryfitpro.sport;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.sport.SportManageActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Choosing the sport tab's sports among those the watch supports. */
@RunWith(RobolectricTestRunner.class)
public class SportManageTest {
    /**
     * Event types received by onWorkout, in arrival order; only the save click can add to it.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Called by EventBus on the posting thread while the test is registered; each event's type is
     * appended.
     */
    @Subscribe
    public void onWorkout(EventBusWorkout event) {
        events.add(event.getEventType());
    }

    @Test
    public void theChosenSportsAreSavedInListOrderAndTheTabIsRebuilt() {
        // Four dash-separated codes, so the list gets four rows in this order: 1, 2, 3, 35.
        SPDao.getInstance().setSupSport("1-2-3-35");
        // Code 2 is the second supported code, so row index 1 should start checked.
        SPDao.getInstance().setSelectedSport("2");
        SportManageActivity activity = Robolectric.buildActivity(SportManageActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvSports);
        assertEquals(4, list.getCount());
        assertEquals(true, list.isItemChecked(1));

        // After these three calls the checked rows are 0 and 3, which hold codes 1 and 35; row 1
        // (code 2) is cleared.
        list.setItemChecked(1, false);
        list.setItemChecked(0, true);
        list.setItemChecked(3, true);
        // Registering just before the click and unregistering in finally keeps the shared default
        // bus free of this test object, even if the save throws.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.btnSave).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Codes are joined in list order rather than click order: row 3 was checked after row 0,
        // yet the result is "1-35".
        assertEquals("1-35", SPDao.getInstance().getSelectedSport());
        // Exactly one event with type 2 is expected from one save.
        assertEquals(List.of(2), events);
    }
}
