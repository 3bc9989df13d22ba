/*
 * Checks which rows the third-party programs screen shows, and where two of its rows lead. A fresh
 * activity is built by open() for each case, so each one reads the current connection value from
 * the shared AppCommonViewModel and the platform from SPDao. The @After method puts the shared
 * connection value back to 0, because the view model outlives a single test.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Locale;

/**
 * The third-party screen reads the watch's connection from the shared view model MainService
 * posts to, and the platform of the bound watch from SPDao.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyProgramActivityTest {
    /**
     * With a null owner, ShareViewModelProvider returns the shared AppCommonViewModel instance, so
     * values set here are what the screen sees.
     */
    private final AppCommonViewModel state = ShareViewModelProvider.get(null, AppCommonViewModel.class);

    @After
    public void disconnect() {
        // Without this reset, a connected value of 2 left by one test would carry over into the
        // next test.
        state.bleConnectState.setValue(0);
    }

    private ThirdPartyProgramActivity open() {
        return Robolectric.buildActivity(ThirdPartyProgramActivity.class).setup().get();
    }

    @Test
    public void weChatShowsOnlyForAConnectedRkWatch() {
        Locale.setDefault(Locale.US);
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_RK);
        // The watch is RK but the connection value is still at its default, so the WeChat row
        // stays hidden.
        assertEquals(View.GONE, open().findViewById(R.id.wechat_interface).getVisibility());

        // Setting 2 marks the watch as connected for every screen built afterwards.
        state.bleConnectState.setValue(2);
        ThirdPartyProgramActivity connected = open();
        assertEquals(View.VISIBLE, connected.findViewById(R.id.wechat_interface).getVisibility());
        assertEquals(View.GONE, connected.findViewById(R.id.rl_tmall_genie).getVisibility());

        // The connection value is still 2 here, so switching the platform to JX is the only reason
        // the WeChat row hides again.
        SPDao.getInstance().setSearchConnectDevicePlatform(DevicePlatform.PLATFORM_JX);
        assertEquals(View.GONE, open().findViewById(R.id.wechat_interface).getVisibility());
    }

    @Test
    public void stravaAndHealthConnectRowsOpenTheirScreens() {
        ThirdPartyProgramActivity activity = open();
        activity.findViewById(R.id.rl_strava).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(StravaActivity.class.getName(), next.getComponent().getClassName());

        View healthConnect = activity.findViewById(R.id.rl_health_connect);
        // The Health Connect row is checked as visible first, since a click on a hidden row would
        // not show that the row is usable.
        assertEquals(View.VISIBLE, healthConnect.getVisibility());
        healthConnect.performClick();
        next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(HealthConnectActivity.class.getName(), next.getComponent().getClassName());
    }
}
