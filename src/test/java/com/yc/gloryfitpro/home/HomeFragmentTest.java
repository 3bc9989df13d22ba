package com.yc.gloryfitpro.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.StepNormalDayDao;
import com.yc.gloryfitpro.services.Presenter.ServicePresenter;
import com.yc.gloryfitpro.ui.activity.main.home.DetailsSleepActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.customview.SportsRingView;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.bean.MotionCurrentMinute;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The home tab itself: today's steps from the database in the rings' header, the distance ring as
 * the share of the goal set on the goal screen, a card that opens its details, and the watch's
 * minute report (the mood card too) and new goals redrawing the rings and cards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void homeTabShowsStoredStepsAndACardOpensItsDetails() throws Exception {
        StepNormalDayDao steps = new StepNormalDayDao();
        steps.setCalendar(CalendarUtil.getCalendar());
        steps.setTime(480);
        steps.setStep(4321);
        steps.setCalories(150);
        steps.setDistance(3000);
        GreenDaoHelper.getInstance().saveNormalDayStepInfo(new ArrayList<>(Collections.singletonList(steps)));
        SPDao.getInstance().setBindDeviceStatus(0);
        // the goal screen shows the distance goal in km (5 by default) and keeps what is typed in metres
        GoldSettingActivity goals = Robolectric.buildActivity(GoldSettingActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) ((ScrollView) ((ViewGroup) goals.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        EditText distanceGoal = (EditText) rows.getChildAt(4);
        assertEquals("5", distanceGoal.getText().toString());
        distanceGoal.setText("7.5");
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        assertEquals(7500, SPDao.getInstance().getTodayDistanceTarget());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The shared view model lives for the process; no watch is connected in this test.
        ShareViewModelProvider.get(activity, AppCommonViewModel.class).bleConnectState.setValue(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        HomeJobsTest.waitOnMainLooper(() -> "4321".equals(((TextView) activity.findViewById(R.id.tv_steps)).getText().toString()));
        // 3000 m of the 7500 m goal
        assertEquals(40, ((SportsRingView) activity.findViewById(R.id.circle_main_distance)).getProgress());

        // Without a bound watch the grid holds the sleep card alone.
        RecyclerView cards = activity.findViewById(R.id.mRecyclerView);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 1920);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsSleepActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aMinuteReportRedrawsStepsHeartRateOxygenAndMoodAtOnce() throws Exception {
        SPDao.getInstance().setBindDeviceStatus(1);
        // a watch with mood
        DeviceModeJX.setFunction(0, 524288);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppCommonViewModel viewModel = ShareViewModelProvider.get(activity, AppCommonViewModel.class);
        viewModel.syncDataState.setValue(1001);
        viewModel.bleConnectState.setValue(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commitNow();
        RecyclerView cards = activity.findViewById(R.id.mRecyclerView);
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 5000);

        MotionCurrentMinute minute = new MotionCurrentMinute();
        minute.setTimesStamp((int) (System.currentTimeMillis() / 1000));
        minute.setStep(1234);
        minute.setHeartRateAvg(77);
        minute.setBloodOxygen(96);
        minute.setEmotionStatus(2);
        new ServicePresenter().saveMotionCurrentMinute(minute, viewModel);
        HomeJobsTest.waitOnMainLooper(() -> "1234".equals(((TextView) activity.findViewById(R.id.tv_steps)).getText().toString()));
        cards.layout(0, 0, 1080, 5000);
        assertEquals("77", ((TextView) activity.findViewById(R.id.tv_rate_item)).getText().toString());
        assertEquals("96", ((TextView) activity.findViewById(R.id.tv_oxygen_item)).getText().toString());
        assertEquals("Positive", ((TextView) activity.findViewById(R.id.tv_mood_item)).getText().toString());

        // a new step goal saved on the goal screen redraws the ring at once: 1234 of 2468
        GoldSettingActivity goals = Robolectric.buildActivity(GoldSettingActivity.class).setup().get();
        LinearLayout rows = (LinearLayout) ((ScrollView) ((ViewGroup) goals.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ((EditText) rows.getChildAt(2)).setText("2468");
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        HomeJobsTest.waitOnMainLooper(() -> ((SportsRingView) activity.findViewById(R.id.circle_main_sports)).getProgress() == 50);
        DeviceModeJX.setFunction(0, 0);
    }
}
