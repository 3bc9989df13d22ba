/*
 * Checks that the two interval settings screens show the values saved in SPDao when they are
 * built: 90 is shown as "Every 1 h 30 min" on the 24-hour heart rate screen, and 45 as "Every 45
 * min" on the stress screen.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The 24-hour heart rate and the stress screens show the saved test interval as they open. */
@RunWith(RobolectricTestRunner.class)
public class Rate24HourSettingActivityTest {

    @Test
    public void savedIntervalsShowWhenTheScreensOpen() {
        // Both values are stored before either activity is built, because each assertion reads the
        // text right after setup without any later refresh.
        SPDao.getInstance().setRate24TestCircleValue(90);
        SPDao.getInstance().setPressureTestCircleValue(45);
        Activity rate = Robolectric.buildActivity(Rate24HourSettingActivity.class).setup().get();
        assertEquals("Every 1 h 30 min", ((TextView) rate.findViewById(R.id.cycle_value)).getText().toString());
        Activity stress = Robolectric.buildActivity(PressureSettingsActivity.class).setup().get();
        assertEquals("Every 45 min", ((TextView) stress.findViewById(R.id.cycle_value)).getText().toString());
    }
}
