/*
 * Exercises SDK helpers under Robolectric: GBUtils byte and text conversions, and
 * CountDownLatchUtil's wait, which either times out or is released by a signal from another
 * thread. It also covers the trimming and merging of sleep stages in SleepUtils and the next-day
 * arithmetic in CalendarUtils.
 */
package com.yc.nadalsdk.utils.open;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void hexAndTextEncodings() {
        GBUtils gb = GBUtils.getInstance();
        byte[] frame = {0x01, (byte) 0xE5, (byte) 0xAC, 0x0F};
        assertEquals("01E5AC0F", gb.bytes2HexString(frame));
        // Lower-case hex parses back to the same four bytes that were printed in upper case, so
        // input case does not matter.
        assertArrayEquals(frame, gb.hexStringToBytes("01e5ac0f"));
        // UTF-16 big-endian, four hex digits a character, as the city and message fields are sent.
        assertEquals("00414E2D", gb.string2unicode("A中"));
        assertEquals("A中", gb.unicode2String(gb.hexStringToBytes("00414E2D")));
        // Each character becomes its ASCII code in two hex digits: V is 0x56, 1 is 0x31, the dot
        // is 0x2E and 0 is 0x30.
        assertEquals("56312E30", gb.stringToASCII("V1.0"));
        // Big-endian IEEE 754, which the GPS track file reverses into little-endian.
        assertArrayEquals(new byte[]{0x3F, (byte) 0x80, 0, 0}, gb.float2byte(1f));
    }

    @Test
    public void unansweredRequestEndsWith408() {
        // The managers' pattern: 408 before sending, 100000 only when the reply signals the list.
        List<CountDownLatch> latches = new ArrayList<>();
        // Nothing counts a latch down in this test, so the status set before waiting is the one
        // that gets reported.
        int status = 408;
        long start = System.currentTimeMillis();
        // With no signal the call returns only after its timeout; a timeout of 1 is expected to
        // take at least 900 ms.
        CountDownLatchUtil.getInstance().myWait(latches, 1);
        long waited = System.currentTimeMillis() - start;
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);
        Response<?> response = new Response<>(status);
        assertTrue(waited >= 900);
        assertTrue(latches.isEmpty());
        assertFalse(response.isSuccess());
        assertEquals(408, response.getErrorCode());
    }

    @Test
    public void replyReleasesTheWaitingRequest() throws Exception {
        List<CountDownLatch> latches = new ArrayList<>();
        Thread reply = new Thread(() -> {
            // The reply spins until myWait has put its latch in the list, so the signal cannot
            // come before there is a latch to count down.
            while (true) {
                synchronized (latches) {
                    if (!latches.isEmpty()) {
                        break;
                    }
                }
                Thread.yield();
            }
            CountDownLatchUtil.getInstance().mySignal(latches);
        });
        reply.start();
        long start = System.currentTimeMillis();
        CountDownLatchUtil.getInstance().myWait(latches, 10);
        assertTrue(System.currentTimeMillis() - start < 5000);
        reply.join();
    }

    @Test
    public void sleepRecordsKeepWholeNightsAndMergeStages() {
        SciSleepData data = new SciSleepData();
        // Type 7 opens a night and type 8 closes it. The integrity check drops items outside a
        // closed night, and the merge joins the adjacent type-1 items 2000–2600 and 2600–3200 into
        // one ending at 3200 with 10 + 10 = 20 minutes. That leaves 7, the merged 1, the 2 and the
        // 8.
        data.setSleepDetailList(new ArrayList<>(Arrays.asList(
                item(1000, 1000, 0, 2),      // before any night: dropped
                item(2000, 2000, 0, 7),
                item(2000, 2600, 10, 1),
                item(2600, 3200, 10, 1),     // same stage, continuous: merged
                item(3200, 3800, 10, 2),
                item(3800, 3800, 0, 8),
                item(5000, 5000, 0, 7),      // night without end: dropped
                item(5000, 5600, 10, 1))));
        SleepUtils.checkSleepIntegrity(data);
        SleepUtils.sleepHandleMerge(data);
        List<SciSleepData.SleepDetailData> list = data.getSleepDetailList();
        assertEquals(4, list.size());
        assertEquals(7, list.get(0).getSleepType());
        assertEquals(3200, list.get(1).getEndTime());
        assertEquals(20, list.get(1).getSleepTime());
        assertEquals(8, list.get(3).getSleepType());
    }

    @Test
    public void nextCalendarDayRollsOverMonthAndYear() {
        assertEquals("20250101", CalendarUtils.getDateStr("20241231", 1));
        // 2024 is a leap year, so 29 February is a valid start and the next day is 1 March.
        assertEquals("20240301", CalendarUtils.getDateStr("20240229", 1));
    }

    private static SciSleepData.SleepDetailData item(int start, int end, int minutes, int type) {
        SciSleepData.SleepDetailData d = new SciSleepData.SleepDetailData();
        d.setStartTime(start);
        d.setEndTime(end);
        d.setSleepTime(minutes);
        d.setSleepType(type);
        return d;
    }
}
