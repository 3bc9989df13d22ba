/*
 * Drives DeviceBleConnection against a StandInWatch that WatchInRange puts in range through
 * Robolectric's Bluetooth shadows. Each test connects through ConnectionManager. It then reads the
 * frames the watch received with getReceived, or has the watch send frames or reply to a given
 * frame with send and answer. The frames here are a two-byte head, a flag (0xAA queries, 0xAB
 * writes, 0xAC watch reports), a sub byte, then byte 4, which holds the length in single frames
 * and 0xFD in the end packet of a series, and the data. Status 100000 means answered and 408 means
 * unanswered.
 */
package connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.ElectronicCardActivation;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TimeClock;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

@RunWith(RobolectricTestRunner.class)
public class DeviceBleConnectionTest {

    private Context context;
    private StandInWatch watch;

    /**
     * Runs before each test, so every test talks to a new StandInWatch from WatchInRange.put,
     * wired into the next GATT connection.
     */
    @Before
    public void putWatchInRange() {
        context = RuntimeEnvironment.getApplication();
        watch = WatchInRange.put(context);
    }

    /**
     * The state listener is set before connecting so that no state is missed. States are read
     * until 2, which the loop takes as connected, and any 3-second gap with no new state fails the
     * test.
     */
    private DeviceBleConnection connect() throws InterruptedException {
        DeviceBleConnection connection = DeviceBleConnection.getInstance(context);
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        connection.setConnectStateListener(states::add);
        assertTrue(ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS));
        Integer state;
        do {
            state = states.poll(3, TimeUnit.SECONDS);
            assertNotNull("watch did not connect", state);
        } while (state != 2);
        return connection;
    }

    @Test
    public void commandIsAckedAndWatchReportReachesListener() throws InterruptedException {
        DeviceBleConnection connection = connect();

        TimeClock timeClock = new TimeClock();
        // The seconds appear big-endian right after the length byte 0x06, which counts the six
        // data bytes of the frame.
        timeClock.setTimeSeconds(0x65A0B1C2);
        timeClock.setTimeZone(8);
        Response<?> response = connection.setTimeClock(timeClock);

        assertEquals(100000, response.getErrorCode());
        byte[] written = watch.getReceived().get(watch.getReceived().size() - 1);
        assertArrayEquals(new byte[]{0x01, (byte) 0xA2, (byte) 0xAB, 0x01, 0x06, 0x65, (byte) 0xA0, (byte) 0xB1, (byte) 0xC2, (byte) 136, 0},
                written);

        BlockingQueue<Notify> notifies = new LinkedBlockingQueue<>();
        BlockingQueue<String> senders = new LinkedBlockingQueue<>();
        connection.setDeviceNotifyListener((deviceId, notify) -> {
            senders.add(deviceId);
            notifies.add(notify);
        });
        // A report frame: head 0x01A2, flag 0xAC, sub 0x01 and one data byte.
        watch.send(new byte[]{0x01, (byte) 0xA2, (byte) 0xAC, 0x01, 0x01, 0x02});

        Notify notify = notifies.poll(3, TimeUnit.SECONDS);
        assertNotNull(notify);
        assertEquals(NotifyType.ELECTRONIC_CARD_ACTIVATION, notify.getType());
        assertTrue(notify.getData() instanceof ElectronicCardActivation);
        assertEquals(StandInWatch.ADDRESS, senders.poll());
    }

    @Test
    public void reportsUnderTheRequestHeadsCarryTheirValueAndUnknownOnesAreDropped() throws InterruptedException {
        DeviceBleConnection connection = connect();
        BlockingQueue<Notify> notifies = new LinkedBlockingQueue<>();
        connection.setDeviceNotifyListener((deviceId, notify) -> notifies.add(notify));

        // Sub 0x7F is no known report, and the two-byte JSON report under sub 0x02 gives no notify
        // either. The first notify polled must therefore come from the four-byte report, whose
        // data 00 00 00 03 reads as 3.
        watch.send(new byte[]{0x01, (byte) 0xA5, (byte) 0xAC, 0x7F, 0x01, 0x00});
        watch.send(WatchInRange.report(0x01A5, 0x02, "{}"));
        watch.send(new byte[]{0x01, (byte) 0xA5, (byte) 0xAC, 0x02, 0x04, 0x00, 0x00, 0x00, 0x03});

        Notify notify = notifies.poll(3, TimeUnit.SECONDS);
        assertNotNull(notify);
        assertEquals(NotifyType.DEVICE_SET_LANGUAGE_NOTIFY, notify.getType());
        assertEquals(3, notify.getData());
    }

    @Test
    public void packetSeriesIsAckedOnItsEndPacket() throws InterruptedException {
        DeviceBleConnection connection = connect();
        com.yc.nadalsdk.bean.WorldClockInfo clock = new com.yc.nadalsdk.bean.WorldClockInfo();
        clock.setCityName("Lisboa");
        clock.setTimeZone(0f);

        Response<?> response = connection.setWorldClock(Arrays.asList(clock));

        // setWorldClock returns only after the series is acked; the last frame received is its
        // six-byte end packet, with 0xFD where a length would be.
        assertEquals(100000, response.getErrorCode());
        byte[] end = watch.getReceived().get(watch.getReceived().size() - 1);
        assertEquals(6, end.length);
        assertEquals((byte) 0xFD, end[4]);
    }

    @Test
    public void emptyPacketSeriesLeavesTheSenderFree() throws InterruptedException {
        DeviceBleConnection connection = connect();

        // Its hidden formats leave the goal's payload empty: nothing goes out, nothing answers.
        assertEquals(408, connection.setMotionGoal(new MotionGoalConfig()).getErrorCode());

        // A setting sent right after that timeout still succeeds, so the unanswered empty series
        // did not leave the sender waiting.
        assertEquals(100000, connection.setTimeClock(new TimeClock()).getErrorCode());
    }

    @Test
    public void queryReadsTheWatchsAnswer() throws InterruptedException {
        DeviceBleConnection connection = connect();
        byte[] json = "{\"percents\":87}".getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[5 + json.length];
        System.arraycopy(new byte[]{0x01, (byte) 0xA4, (byte) 0xAA, 0x02, 0x00}, 0, data, 0, 5);
        System.arraycopy(json, 0, data, 5, json.length);
        // Registers the reply: when the watch receives a frame starting 01 A4 AA 02, it sends a
        // data packet (0x00 at byte 4, then the JSON) and then an end packet (0xFD).
        watch.answer(new byte[]{0x01, (byte) 0xA4, (byte) 0xAA, 0x02}, data, new byte[]{0x01, (byte) 0xA4, (byte) 0xAA, 0x02, (byte) 0xFD, 0x00});

        Response<BatteryInfo> response = connection.getBatteryInfo();

        assertEquals(100000, response.getErrorCode());
        // getBatteryInfo reads the JSON field percents into BatteryInfo.
        assertEquals(87, response.getData().getPercents());
    }

    @Test
    public void watchFaceFileGoesAsItsBytes() throws Exception {
        DeviceBleConnection connection = connect();
        File file = File.createTempFile("face", ".bin");
        byte[] face = new byte[600];
        // A fixed seed gives the same 600 bytes on every run.
        new java.util.Random(7).nextBytes(face);
        Files.write(file.toPath(), face);
        com.yc.nadalsdk.watchface.bean.WatchFaceFile watchFaceFile = new com.yc.nadalsdk.watchface.bean.WatchFaceFile();
        watchFaceFile.setFile(file);
        BlockingQueue<String> results = new LinkedBlockingQueue<>();

        connection.uploadWatchFace(watchFaceFile, new FileService.Callback() {
            public void onProgress(int current, int total) {
            }

            public void onCompleted() {
                results.add("done");
            }

            public void onFail(int errCode, Throwable throwable) {
                results.add("fail " + errCode);
            }
        });

        // The callback reports completion. sentUnder then joins the data of every non-end frame
        // under 01 E3 AB 03, which must equal the file byte for byte.
        assertEquals("done", results.poll(3, TimeUnit.SECONDS));
        assertArrayEquals(face, sentUnder(new byte[]{0x01, (byte) 0xE3, (byte) 0xAB, 0x03}));
    }

    @Test
    public void ephemerisFilesGoAsTheirBytesWithNoCallback() throws Exception {
        DeviceBleConnection connection = connect();
        File file = File.createTempFile("gps_ephemeris", "");
        byte[] ephemeris = {9, 8, 7, 6, 5};
        Files.write(file.toPath(), ephemeris);
        com.yc.nadalsdk.bean.EphemerisFileInfo info = new com.yc.nadalsdk.bean.EphemerisFileInfo();
        info.setFilePath(file.getAbsolutePath());

        // A null callback is accepted. The bytes are checked right after the call returns, so the
        // test relies on the upload being finished by then.
        connection.uploadEphemeris(Arrays.asList(info), null);

        assertArrayEquals(ephemeris, sentUnder(new byte[]{0x01, (byte) 0xE4, (byte) 0xAB, 0x03}));
    }

    @Test
    public void settingsWithoutAnIntervalSwitchTheirOwnMeasurement() throws InterruptedException {
        DeviceBleConnection connection = connect();
        com.yc.nadalsdk.bean.AutoStressConfig stress = new com.yc.nadalsdk.bean.AutoStressConfig();
        stress.setEnable(true);
        com.yc.nadalsdk.bean.HeartRateIntervalConfig heartRate = new com.yc.nadalsdk.bean.HeartRateIntervalConfig();
        heartRate.setEnable(true);

        assertEquals(100000, connection.setAutoStress(stress).getErrorCode());
        // Each setting is a single data byte 0x01 for enabled, under head 0x01E1 with its own sub:
        // 0x01 for stress and 0x07 for heart rate.
        assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x01, 0x01, 0x01}, lastWritten());
        assertEquals(100000, connection.setHeartRateInterval(heartRate).getErrorCode());
        assertArrayEquals(new byte[]{0x01, (byte) 0xE1, (byte) 0xAB, 0x07, 0x01, 0x01}, lastWritten());
    }

    @Test
    public void anUnansweredCommandTimesOutAfterAnAnsweredOne() throws InterruptedException {
        DeviceBleConnection connection = connect();

        // The first call is answered, which shows the link works, so the 408 that follows comes
        // from the missing answer alone.
        assertEquals(100000, connection.setMusicAppStatus(100000).getErrorCode());
        // The answer to the music control comes back; the empty reply gets none.
        assertEquals(408, connection.setResponseMusicControl().getErrorCode());
    }

    @Test
    public void aSupportQueryAnswersEachCodeInItsPlace() {
        // Sets only bit 1 of the first feature word. The answers come back in request order: 0 for
        // an unsupported code and 1 for a supported one.
        com.yc.nadalsdk.utils.open.SPUtil.getInstance().setCharacterisicFunctionList1(1 << 1);

        // 999 is no feature id; 8 is the second one.
        assertEquals(Arrays.asList(0, 1), DeviceBleConnection.getInstance(context).querySupportService(Arrays.asList(999, 8)).getData());
    }

    @Test
    public void fileDownloadsThatGetNoFileFailAtTheirEnd() throws InterruptedException {
        DeviceBleConnection connection = connect();
        BlockingQueue<Integer> failures = new LinkedBlockingQueue<>();
        // onStart returns null, so no download has a file to write; each is expected to fail with
        // 701 once its end packet arrives.
        FileService.MultiCallback noFile = new FileService.MultiCallback() {
            public void onFound(String[] fileNames) {
            }

            public File onStart(String fileName) {
                return null;
            }

            public void onProgress(String fileName, int progress, int total) {
            }

            public void onCompleted(String fileName) {
            }

            public void onFail(int errCode, Throwable throwable) {
                failures.add(errCode);
            }
        };

        // Each download waits in its caller's thread; the watch answers it from another.
        startThenSend(() -> connection.downloadSciSleepFile(new com.yc.nadalsdk.bean.SciSleepFileRequest(), noFile),
                new byte[]{0x01, (byte) 0xC6, (byte) 0xAA, 0x04, 0x00, 0x00, 0x00, 0x09, 0x01, 0x02, 0x65, (byte) 0xA0, (byte) 0xB1, (byte) 0xC2, 0x00, 0x1E, 0x02},
                new byte[]{0x01, (byte) 0xC6, (byte) 0xAA, 0x04, (byte) 0xFD, (byte) 0xFD, 0x00});
        assertEquals(Integer.valueOf(701), failures.poll(3, TimeUnit.SECONDS));

        startThenSend(() -> connection.downloadRecordGpsFile(1, noFile),
                new byte[]{0x01, (byte) 0xE8, (byte) 0xAA, 0x09, 0x00, 0x00, 0x65, (byte) 0xA0, (byte) 0xB1, (byte) 0xC2, 0x65, (byte) 0xA0, (byte) 0xB8, (byte) 0xCA, 0x00, 0x00, 0x00, 0x06, 0x0D, 0x04, 0x65, (byte) 0xA0, (byte) 0xB1, (byte) 0xC5},
                new byte[]{0x01, (byte) 0xE8, (byte) 0xAA, 0x09, (byte) 0xFD, (byte) 0xFD, 0x00});
        assertEquals(Integer.valueOf(701), failures.poll(3, TimeUnit.SECONDS));

        startThenSend(() -> connection.downloadRuntimeBetaLogFile(noFile),
                new byte[]{0x01, (byte) 0xD1, (byte) 0xAA, 0x04, 0x00, 0x00, 0x00, 0x00, 0x00, 0x02, 0x4C, 0x47},
                new byte[]{0x01, (byte) 0xD1, (byte) 0xAA, 0x04, (byte) 0xFD, (byte) 0xFD, 0x00});
        assertEquals(Integer.valueOf(701), failures.poll(3, TimeUnit.SECONDS));
    }

    /**
     * The download runs on its own thread because it blocks until answered. The 200 ms pause lets
     * its request go out before the watch's frames arrive, and those are then sent in order.
     */
    private void startThenSend(Runnable download, byte[]... frames) throws InterruptedException {
        new Thread(download).start();
        Thread.sleep(200);
        for (byte[] frame : frames) {
            watch.send(frame);
        }
    }

    private byte[] lastWritten() {
        return watch.getReceived().get(watch.getReceived().size() - 1);
    }

    /** The data of the packet series the watch received under this head, flag and sub. */
    private byte[] sentUnder(byte[] prefix) {
        java.io.ByteArrayOutputStream data = new java.io.ByteArrayOutputStream();
        for (byte[] frame : watch.getReceived()) {
            // Keeps frames that have data past the 5-byte header, whose first four bytes match the
            // prefix and whose byte 4 is not the 0xFD end marker. Their data is appended in the
            // order the frames were received.
            if (frame.length > 5 && Arrays.equals(prefix, Arrays.copyOf(frame, 4)) && frame[4] != (byte) 0xFD) {
                data.write(frame, 5, frame.length - 5);
            }
        }
        return data.toByteArray();
    }
}
