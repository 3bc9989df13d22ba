/*
 * Checks three rules in isolation by giving presenters small in-test implementations of their
 * interfaces: the heart-rate zone percentages and status from DetailsRatePresenter, the period and
 * ovulation days that MenstrualSettingActivity.computeCycles writes into two lists, and the status
 * codes ChatGptBgPresenter sends back to the watch. RateScreen acts as both model and view over
 * one list of readings and records what the presenter reports. WatchChat returns fixed answers and
 * records each status passed to setChatGptStatus.
 */
package com.yc.gloryfitpro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.model.main.ChatGptBgModel;
import com.yc.gloryfitpro.model.main.home.DetailsRateModel;
import com.yc.gloryfitpro.presenter.main.home.DetailsRatePresenter;
import com.yc.gloryfitpro.services.Presenter.ChatGptBgPresenter;
import com.yc.gloryfitpro.ui.activity.main.home.MenstrualSettingActivity;
import com.yc.gloryfitpro.ui.view.main.home.DetailsRateView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.nadalsdk.bean.ChatGptAnswerContent;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.ChatGptVoiceContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The rules the home jobs rest on: heart-rate zones from 220 minus age, the menstrual cycle days,
 * and the watch-started chat's busy answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    /** Heart-rate readings of one day, and what the details screen is told. */
    static class RateScreen implements DetailsRateModel, DetailsRateView {
        /**
         * The same list is returned for both queries, so any day the presenter asks for gets the
         * same readings.
         */
        final List<RateDataInfo> day = new ArrayList<>();
        List<Integer> zones;
        String status;

        @Override
        public List<RateDataInfo> getRateDataAllInfo() {
            return day;
        }

        @Override
        public List<RateDataInfo> getRateDataInfoByCal(String calendar) {
            return day;
        }

        @Override
        public void showCalendarDialog(List<String> dateList) {
        }

        @Override
        public void setCurrentRateValue(int rate, int currentRate, String status) {
            this.status = status;
        }

        @Override
        public void showRateMaxMinAvg(int max, int min, int average) {
        }

        @Override
        public void showAdapterView(List<Integer> statusPercent) {
            zones = statusPercent;
        }

        @Override
        public void showCalendar(String calendar) {
        }

        @Override
        public void showRateChartView(List<RateDataInfo> rateDataInfos) {
        }
    }

    @Test
    public void heartRateZonesAreSharesOf220MinusAge() {
        SPDao.getInstance().setPersonageAge(20);
        RateScreen screen = new RateScreen();
        String today = CalendarUtil.getCalendar();
        // 220 - 20 = 200: 100 is the top of the first zone, 101 opens the second, 181 is in the
        // last, and 201 lies above every zone.
        for (int rate : new int[]{100, 101, 181, 201}) {
            screen.day.add(new RateDataInfo(today, today, 600, rate));
        }
        // The presenter reads the list through the model side of RateScreen and reports through
        // its view side, filling zones and status.
        new DetailsRatePresenter(screen, screen).showRateData();
        assertEquals(6, screen.zones.size());
        assertEquals(Arrays.asList(0, 0, 0), screen.zones.subList(2, 5));
        // Of the four readings, 201 falls in no zone, so the three placed ones get about a third
        // each. Requiring at least 33 each and a total of 100 allows for rounding.
        assertTrue(screen.zones.get(0) >= 33 && screen.zones.get(1) >= 33 && screen.zones.get(5) >= 33);
        assertEquals(100, screen.zones.get(0) + screen.zones.get(1) + screen.zones.get(5));
        // The last reading, above every zone, keeps the first zone's name.
        assertEquals("Normal", screen.status);

        // A new presenter over a single reading of 185 puts all of it in the last zone, giving
        // 100% there and the status Extreme.
        screen.day.clear();
        screen.day.add(new RateDataInfo(today, today, 600, 185));
        new DetailsRatePresenter(screen, screen).showRateData();
        assertEquals("Extreme", screen.status);
        assertEquals(Integer.valueOf(100), screen.zones.get(5));
    }

    @Test
    public void menstrualCycleMarksPeriodAndOvulationDays() {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2026, Calendar.JANUARY, 1);
        List<String> period = new ArrayList<>();
        List<String> ovulation = new ArrayList<>();
        // Cycle length 28 and period length 5. The period covers the start day and the four days
        // after it, recurs 28 days later, and is also marked 28 days earlier. The sixth day is not
        // a period day.
        MenstrualSettingActivity.computeCycles(start, 28, 5, period, ovulation);
        assertTrue(period.containsAll(Arrays.asList("20260101", "20260105", "20260129", "20251204")));
        assertFalse(period.contains("20260106"));
        // Ovulation 14 days before the next period (Jan 15), from five days before to four after.
        assertTrue(ovulation.containsAll(Arrays.asList("20260110", "20260115", "20260119")));
        assertFalse(ovulation.contains("20260109"));
        // The ovulation window's end is exclusive of the fifth day after the ovulation day, so
        // that day is not marked.
        assertFalse(ovulation.contains("20260120"));
    }

    /** The stored chat and the watch's chat commands, remembered instead of sent. */
    static class WatchChat implements ChatGptBgModel {
        /**
         * The test sets this to report that a chat is already running.
         */
        boolean chatting;
        final List<Integer> statuses = new ArrayList<>();

        @Override
        public long createChatSessionId() {
            // The ids and the count are fixed and every query comes back empty or null, so the
            // presenter never finds a stored chat.
            return 1;
        }

        @Override
        public long createChatGptId() {
            return 1;
        }

        @Override
        public ChatGptDao queryChatGptDaoByGptId(long qid) {
            return null;
        }

        @Override
        public List<ChatGptDao> queryNoFinishChatGptDao() {
            return new ArrayList<>();
        }

        @Override
        public List<ChatGptDao> queryChatGptDaoBySessionId(long sessionId, int order) {
            return new ArrayList<>();
        }

        @Override
        public void saveChatGptDao(ChatGptDao chatGptDao) {
        }

        @Override
        public void saveChatGptDao(List<ChatGptDao> chatGptDaos) {
        }

        @Override
        public long getChatGptDaoCount() {
            return 1;
        }

        @Override
        public boolean isChatGpting() {
            return chatting;
        }

        @Override
        public void setChatGptStatus(ChatGptStatus chatGptStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
            // Only the status code is kept, in call order, which lets the test compare the whole
            // sequence.
            statuses.add(chatGptStatus.getStatus());
        }

        @Override
        public void setChatGptVoiceContent(ChatGptVoiceContent chatGptVoiceContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        }

        @Override
        public void setChatGptAnswerContent(ChatGptAnswerContent chatGptAnswerContent, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        }
    }

    @Test
    public void watchAskingWhileAChatRunsIsToldBusyAndAnEmptyQuestionEnds() {
        WatchChat watch = new WatchChat();
        ChatGptBgPresenter presenter = new ChatGptBgPresenter(watch);
        // With no chat running, no status is sent.
        presenter.replyChatGptStatue();
        assertTrue(watch.statuses.isEmpty());
        watch.chatting = true;
        // With a chat running, the reply to the watch is status 11.
        presenter.replyChatGptStatue();
        assertEquals(Arrays.asList(11), watch.statuses);
        // No recognised question yet: the chat ends at once with status 10.
        presenter.chatWithBodyBd();
        assertEquals(Arrays.asList(11, 10), watch.statuses);
    }
}
