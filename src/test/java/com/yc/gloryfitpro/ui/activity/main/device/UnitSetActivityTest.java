package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusDistanceUnit;
import com.yc.gloryfitpro.dao.SPDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The unit settings keep each choice in SPDao, tick it, and announce a distance unit change. */
@RunWith(RobolectricTestRunner.class)
public class UnitSetActivityTest {
    private final List<EventBusDistanceUnit> events = new ArrayList<>();

    @Subscribe
    public void onDistanceUnit(EventBusDistanceUnit event) {
        events.add(event);
    }

    @Test
    public void choosingMilesIsStoredTickedAndAnnounced() {
        EventBus.getDefault().register(this);
        try {
            UnitSetActivity activity = Robolectric.buildActivity(UnitSetActivity.class).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_metric).getVisibility());

            activity.findViewById(R.id.rl_inch).performClick();
            assertFalse(SPDao.getInstance().isKmType());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_inch).getVisibility());
            assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_metric).getVisibility());
            assertEquals(1, events.size());
            assertEquals(1, events.get(0).getEventType());

            // choosing the unit already set announces nothing
            activity.findViewById(R.id.rl_inch).performClick();
            assertEquals(1, events.size());

            activity.findViewById(R.id.rl_24_hour).performClick();
            assertEquals(2, SPDao.getInstance().getTimeFormatDisplaySp());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
