/*
 * Runs a blocking request/reply exchange with a connected device for health settings (measurement
 * intervals, on/off switches, remind thresholds, heart rate zones) and for two multi-frame
 * transfers, warning events and stress data. Each query or setter resets status, hands a frame to
 * SubPackageSender, then waits on its own latch list through CountDownLatchUtil. handleResponse
 * receives incoming frames, picks a case from bytes 2 and 3, stores any parsed value in a shared
 * field, sets status and signals the matching list, after which the waiting method builds its
 * Response from status and that field. Frames keyed 0xac.. are forwarded to UteListenerManager as
 * notifications instead. Stress frames are collected, rewritten into a file of a 48-byte header
 * plus 66-byte records, and read back by parseStressData.
 */
package health;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.AutoStressConfig;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.HeartRateIntervalConfig;
import com.yc.nadalsdk.bean.HeartRateReport;
import com.yc.nadalsdk.bean.HeartRateRriReport;
import com.yc.nadalsdk.bean.HeartRateZonConfig;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.bean.WarningEventRequest;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.ByteUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import syvora.SubPackageSender;
import utedo.WriteState;


/**
 * All request state lives in public instance fields shared between the waiting method and
 * handleResponse, so a result field holds a meaningful value only after its latch has been
 * released.
 */
public class HealthSettingsManager {

    // 408 until the device answers, 100000 once a reply has been handled
    public int status = 408;
    /**
     * Created lazily by getInstance; the synchronized accessor keeps concurrent first calls from
     * building two instances.
     */
    public static HealthSettingsManager instance;

    /**
     * The constructor is public, so further instances can be made, and each one starts its own
     * handler thread through initHandler.
     */
    public HealthSettingsManager() {
        initHandler();
    }

    public static synchronized HealthSettingsManager getInstance() {
        if (instance == null) {
            instance = new HealthSettingsManager();
        }
        return instance;
    }

    /**
     * Its two bytes, 0x01 and 0xe1, open every hand-built single frame below, and it is passed
     * unchanged to each addSubPackage call.
     */
    public final int deviceCode = 0x01e1;

    /**
     * Released by reply key 0xaa0c, whose handler writes autoStressInterval before signalling.
     */
    public List<CountDownLatch> autoStressIntervalLatches = new ArrayList<>();
    public int autoStressInterval = 0;

    /**
     * autoStressInterval is not reset before sending, so when no reply arrives the Response pairs
     * status 408 with whatever value an earlier reply left.
     */
    public Response<Integer> queryAutoStressInterval() {
        status = 408;
        SubPackageSender.getInstance().addSingle(new byte[]{});
        // Every request pairs these two calls in this order: wait on the list that handleResponse
        // signals, then remove the latch from it before reading the result.
        CountDownLatchUtil.getInstance().myWait(autoStressIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoStressIntervalLatches);
        return new Response<>(status, Integer.valueOf(autoStressInterval));
    }

    /**
     * Recreated by queryAutoStress; the 0xaa12 reply sets its enable flag from byte 5 being 1.
     */
    public AutoStress autoStress;
    public final List<CountDownLatch> autoStressLatches = new ArrayList<>();

    public Response<AutoStress> queryAutoStress() {
        status = 408;
        // The fresh object has to exist before sending, because handleResponse writes into it; a
        // reply shorter than 6 bytes still signals success but leaves it at its defaults.
        autoStress = new AutoStress();
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(autoStressLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoStressLatches);
        return new Response<>(status, autoStress);
    }

    /**
     * Released by reply key 0xaa0d, which stores the parsed value in heartRateInterval.
     */
    public List<CountDownLatch> heartRateIntervalLatches = new ArrayList<>();
    public int heartRateInterval = 0;

    public Response<Integer> queryHeartRateInterval() {
        status = 408;
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(heartRateIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateIntervalLatches);
        return new Response<>(status, Integer.valueOf(heartRateInterval));
    }

    /**
     * Released by reply key 0xab0c; that case reads no payload and only sets status.
     */
    public List<CountDownLatch> restHeartRateTypeLatches = new ArrayList<>();

    public Response<?> setRestHeartRateMeasureType(int type) {
        status = 408;
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(restHeartRateTypeLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(restHeartRateTypeLatches);
        return new Response<>(status);
    }

    /**
     * Released by reply key 0xab0a, which carries no payload that is read.
     */
    public List<CountDownLatch> restHeartRateIntervalLatches = new ArrayList<>();

    public Response<?> setRestHeartRateMeasureType(int type, int intervalTime) {
        status = 408;
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(restHeartRateIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(restHeartRateIntervalLatches);
        return new Response<>(status);
    }

    /**
     * Released by reply key 0xab11.
     */
    public final List<CountDownLatch> bpIntervalLatches = new ArrayList<>();

    public Response<?> setAutoBpInterval(AutoBpIntervalInfo autoBpInterval) {
        status = 408;
        // Frame layout: bytes 0-1 the device code, bytes 2-3 key 0xab11 (the same key the
        // acknowledgement uses), byte 4 payload length 2, bytes 5-6 the interval big-endian. An
        // interval of 600 gives 0x02, 0x58; values above 65535 lose their high bits, so 70000 goes
        // out as 0x11, 0x70, which reads as 4464.
        byte[] intervalData = {0x01, (byte) 0xe1, (byte) 0xab, 0x11, 0x02, (byte) ((autoBpInterval.getInterval() >> 8) & 0xff), (byte) (autoBpInterval.getInterval() & 0xff)};
        SubPackageSender.getInstance().addSingle(intervalData);
        CountDownLatchUtil.getInstance().myWait(bpIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bpIntervalLatches);
        return new Response<>(status);
    }

    /**
     * Released by reply key 0xab0f; moodIntervalInfoLatches is the separate list for the query.
     */
    public final List<CountDownLatch> moodIntervalLatches = new ArrayList<>();

    public Response<?> setAutoMoodInterval(AutoMoodIntervalInfo autoMoodInterval) {
        status = 408;
        // Same layout as setAutoBpInterval with key 0xab0f; an interval of 90 is sent as 0x00,
        // 0x5a.
        byte[] intervalData = {0x01, (byte) 0xe1, (byte) 0xab, 0x0f, 0x02, (byte) ((autoMoodInterval.getInterval() >> 8) & 0xff), (byte) (autoMoodInterval.getInterval() & 0xff)};
        SubPackageSender.getInstance().addSingle(intervalData);
        CountDownLatchUtil.getInstance().myWait(moodIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(moodIntervalLatches);
        return new Response<>(status);
    }

    /**
     * Signalled only by a 0xabab reply whose byte 4 is 0xfd; setHeartRateInterval waits on this
     * same list.
     */
    public List<CountDownLatch> stressConfigLatches = new ArrayList<>();

    public Response<?> setAutoStressConfig(AutoStressConfig autoStressConfig) {
        // A zero or negative interval sends only the switch through setAutoStressSwitch, which is
        // acknowledged by key 0xab01 on its own latch list.
        if (autoStressConfig.getInterval() <= 0) {
            return setAutoStressSwitch(autoStressConfig.getEnable());
        } else {
            status = 408;
            String enable = String.format("", autoStressConfig.getEnable() ? 1 : 0);
            String interval = String.format("", autoStressConfig.getInterval());
            // The enable and interval texts are concatenated into one hex string and turned into
            // bytes by GBUtils before sending.
            byte[] oneData = GBUtils.getInstance().hexStringToBytes("" + enable + "" + interval);
            // Goes through the multi-package path under key 0xabab, so the device answers with
            // 0xabab frames and handleResponse waits for the 0xfd marker before releasing.
            SubPackageSender.getInstance().addSubPackage(deviceCode, 0xabab, oneData);
            CountDownLatchUtil.getInstance().myWait(stressConfigLatches);
            CountDownLatchUtil.getInstance().removeCountDownLatch(stressConfigLatches);
            return new Response<>(status);
        }
    }

    /**
     * Mirrors setAutoStressConfig: a non-positive interval falls back to setHeartRateSwitch;
     * otherwise it sends under key 0xabab and waits on stressConfigLatches, the same key and list
     * the stress setter uses.
     */
    public Response<?> setHeartRateInterval(HeartRateIntervalConfig heartRateIntervalConfig) {
        if (heartRateIntervalConfig.getInterval() <= 0) {
            return setHeartRateSwitch(heartRateIntervalConfig.getEnable());
        } else {
            status = 408;
            String enable = String.format("", heartRateIntervalConfig.getEnable() ? 1 : 0);
            String interval = String.format("", heartRateIntervalConfig.getInterval());
            byte[] oneData = GBUtils.getInstance().hexStringToBytes("" + enable + "" + interval);
            SubPackageSender.getInstance().addSubPackage(deviceCode, 0xabab, oneData);
            CountDownLatchUtil.getInstance().myWait(stressConfigLatches);
            CountDownLatchUtil.getInstance().removeCountDownLatch(stressConfigLatches);
            return new Response<>(status);
        }
    }

    /**
     * Released by reply key 0xab03.
     */
    public List<CountDownLatch> remindConfigSwitchLatches = new ArrayList<>();

    /**
     * Builds a 7-byte frame with key 0xab03, payload length 2, byte 5 the switch (1 or 0) and byte
     * 6 the threshold; the 0xaa15 query reply uses the same byte positions.
     */
    public Response<?> setRemindConfig(RemindConfig remindConfig) {
        status = 408;
        boolean switchBoolean = remindConfig.getEnable();
        int thresholdInt = remindConfig.getWarningLimit();
        byte[] dataBytes = new byte[7];
        dataBytes[0] = 0x01;
        dataBytes[1] = (byte) 0xe1;
        dataBytes[2] = (byte) 0xab;
        dataBytes[3] = 0x03;
        dataBytes[4] = 0x02;
        if (switchBoolean) {
            dataBytes[5] = 0x01;
        } else {
            dataBytes[5] = 0x00;
        }
        // Only the low byte of the threshold is sent: 180 becomes 0xB4 and reads back as 180
        // through the 0xaa15 handler's & 0xff, while 300 becomes 44.
        dataBytes[6] = (byte) thresholdInt;
        SubPackageSender.getInstance().addSingle(dataBytes);
        CountDownLatchUtil.getInstance().myWait(remindConfigSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(remindConfigSwitchLatches);
        return new Response<>(status);
    }

    /**
     * warningEvent receives the parsed result, and warningEventBuffer collects frame payloads
     * until the end frame arrives.
     */
    public List<CountDownLatch> warningEventLatches = new ArrayList<>();
    public WarningEvent warningEvent;
    public byte[] warningEventBuffer = new byte[0];

    /**
     * @param warningEventRequest 查询参数请求
     */
    public Response<WarningEvent> queryWarningEvent(WarningEventRequest warningEventRequest) {
        // Both the result and the buffer are reset before sending, so a timed-out call returns an
        // empty event and earlier frames cannot mix into this transfer.
        warningEvent = new WarningEvent();
        status = 408;
        warningEventBuffer = new byte[0];
        int startTime = warningEventRequest.getStartTime();
        int endTime = warningEventRequest.getEndTime();
        int type = warningEventRequest.getType();
        // 14-byte frame: 5 header bytes with key 0xaa01 and payload length 9, start time in bytes
        // 5-8 and end time in bytes 9-12, both big-endian, then one type byte.
        byte[] dataBytes = new byte[14];
        dataBytes[0] = 0x01;
        dataBytes[1] = (byte) 0xe1;
        dataBytes[2] = (byte) 0xaa;
        dataBytes[3] = 0x01;
        dataBytes[4] = 0x09;
        dataBytes[5] = (byte) ((startTime >> 24) & 0xFF);
        dataBytes[6] = (byte) ((startTime >> 16) & 0xFF);
        dataBytes[7] = (byte) ((startTime >> 8) & 0xFF);
        dataBytes[8] = (byte) (startTime & 0xFF);
        dataBytes[9] = (byte) ((endTime >> 24) & 0xFF);
        dataBytes[10] = (byte) ((endTime >> 16) & 0xFF);
        dataBytes[11] = (byte) ((endTime >> 8) & 0xFF);
        dataBytes[12] = (byte) (endTime & 0xFF);
        // Any non-zero type is sent as 1, so types 1 and 5 produce the same request.
        if (type == 0) {
            dataBytes[13] = 0x00;
        } else {
            dataBytes[13] = 0x01;
        }
        SubPackageSender.getInstance().addSingle(dataBytes);
        CountDownLatchUtil.getInstance().myWait(warningEventLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(warningEventLatches);
        // The returned event is the one parseWarningEvent built when the 0xfdfd frame arrived, or
        // the empty one from above if it never did.
        return new Response<>(status, warningEvent);
    }

    /**
     * Released by reply key 0xab10.
     */
    public final List<CountDownLatch> autoHeartRateLatches = new ArrayList<>();

    public Response<?> setAutoHeartRate(boolean enable) {
        status = 408;
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(autoHeartRateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoHeartRateLatches);
        return new Response<>(status);
    }

    /**
     * Holds the concatenated payload of all 0xaa02 frames of the current transfer;
     * requestStressFile empties it before sending.
     */
    public byte[] stressBuffer = new byte[0];
    /**
     * callback and file are taken from the latest requestStressFile call and used by
     * handleResponse on 0xaa02 frames, so they must be set before such frames arrive or those
     * cases fail on a null callback.
     */
    public FileService.Callback callback;
    public File file;

    /**
     * Overwrites the file's contents, since FileOutputStream opens without append; null or empty
     * data leaves the file untouched, and an IOException is only printed, with the same File
     * returned either way.
     */
    public final File writeFile(File outFile, byte[] data) {
        if (data != null && data.length != 0) {
            LogUtils.i("outFile.length()1 =" + outFile.length());
            BufferedOutputStream bos = null;
            try {
                bos = new BufferedOutputStream(new FileOutputStream(outFile));
                bos.write(data);
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            LogUtils.i("outFile.length()2 =" + outFile.length());
        }

        return outFile;
    }

    /**
     * Released by the 0xaa02 end frame, after the file has been written and callback.onCompleted
     * has run.
     */
    public List<CountDownLatch> stressFileLatches = new ArrayList<>();

    /**
     * Stores the target file and callback, clears the stress buffer, sends the request and blocks;
     * the frames are assembled and written by handleResponse, not here.
     */
    public Future<?> requestStressFile(File file, StressFileRequest stressFileRequest, FileService.Callback callback) {
        this.file = file;
        this.callback = callback;
        status = 408;
        stressBuffer = new byte[0];
        sendStressRequest(stressFileRequest.getStartTime(), stressFileRequest.getEndTime());
        CountDownLatchUtil.getInstance().myWait(stressFileLatches, 20);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressFileLatches);
        // The future is marked done before it is returned, because the work has already finished
        // or the wait has given up by this point.
        FutureImpl future = new FutureImpl();
        future.setDone(true);
        return future;
    }

    /**
     * Progress counters for the stress file: totalLength comes from the first frame, and
     * receivedLength grows by each frame's payload size.
     */
    public int receivedLength = 0;
    public int totalLength = 0;

    /**
     * Dispatches one incoming frame; frames shorter than 4 bytes are ignored. Bytes 2-3 form the
     * key, so a frame starting 0x01, 0xe1, 0xaa, 0x0c yields 0xaa0c and stores autoStressInterval.
     */
    public void handleResponse(byte[] bytes) {
        if (bytes == null || bytes.length < 4) return;
        // Masking with 0xff00 removes the sign extension of the shifted byte: 0xaa is -86 as a
        // byte, and (-86 << 8) & 0xff00 gives 0xaa00.
        int resKey = (bytes[2] << 8 & 0xff00) | (bytes[3] & 0xff);
        switch (resKey) {
            case 0xaa01:
                // warning event frames: 0x0000 starts, others continue, 0xfdfd ends
                if (bytes.length < 6) return;
                int frameType = (bytes[4] << 8 & 0xff00) | (bytes[5] & 0xff);
                switch (frameType) {
                    case 0xfdfd:
                        byte bleCrc = bytes.length > 6 ? bytes[6] : 0;
                        LogUtils.i("mWarningEventstatusFrameData =" + GBUtils.getInstance().bytes2HexString(warningEventBuffer));
                        // Parsing, status and signal happen in this order so queryWarningEvent
                        // wakes to a finished event and a success status.
                        warningEvent = parseWarningEvent(warningEventBuffer);
                        status = Response.SUCCESS;
                        CountDownLatchUtil.getInstance().mySignal(warningEventLatches);
                        break;
                    // A start frame replaces the buffer instead of appending, which drops any
                    // leftover bytes from an unfinished earlier transfer.
                    case 0x0000:
                        byte[] firstPart = new byte[bytes.length - 6];
                        System.arraycopy(bytes, 6, firstPart, 0, firstPart.length);
                        warningEventBuffer = firstPart;
                        break;
                    // Every other frame type is a continuation: its payload from byte 6 on is
                    // appended, so a 20-byte frame adds 14 bytes.
                    default:
                        byte[] nextPart = new byte[bytes.length - 6];
                        System.arraycopy(bytes, 6, nextPart, 0, nextPart.length);
                        warningEventBuffer = ByteDataUtil.getInstance().copyTwoArrays(warningEventBuffer, nextPart);
                }
                break;
            case 0xaa02:
                // stress file frames: 0x00 starts, others continue, 0xfd ends
                if (bytes.length < 5) return;
                // Stress frames use a one-byte marker at byte 4: 0x00 opens a transfer, 0xfd
                // closes it, and any other value continues it.
                switch (bytes[4] & 0xff) {
                    case 0x00:
                        if (bytes.length < 7) return;
                        // The start frame carries the 16-bit total size in bytes 5-6, and its
                        // payload starts at byte 7; a 27-byte start frame with 0x01, 0x00 reports
                        // 256 in total and 20 received.
                        totalLength = (bytes[5] << 8 & 0xff00) | (bytes[6] & 0xff);
                        byte[] firstPart = new byte[bytes.length - 7];
                        System.arraycopy(bytes, 7, firstPart, 0, firstPart.length);
                        stressBuffer = firstPart;

                        // Assigned rather than added, so each new transfer restarts the progress
                        // count.
                        receivedLength = bytes.length - 7;
                        callback.onProgress(receivedLength, totalLength);
                        break;
                    case 0xfd:
                        byte bleCrc1 = bytes.length > 5 ? bytes[5] : 0;
                        LogUtils.debug("mStressData =" + GBUtils.getInstance().bytes2HexString(stressBuffer));
                        // The buffer is rewritten as a header plus 66-byte records and saved
                        // before onCompleted runs, and the latch is released only afterwards, so
                        // requestStressData has parsed the file by the time requestStressFile
                        // returns.
                        byte[] fileData = buildStressFile(stressBuffer);
                        LogUtils.i("mStressData outFile.length() =" + writeFile(file, fileData).length() + "" + file);
                        callback.onCompleted();
                        CountDownLatchUtil.getInstance().mySignal(stressFileLatches);
                        break;
                    default:
                        // Continuation payload starts at byte 5 because these frames have no
                        // length field; a 25-byte frame adds 20 bytes to both the buffer and
                        // receivedLength.
                        byte[] nextPart = new byte[bytes.length - 5];
                        System.arraycopy(bytes, 5, nextPart, 0, nextPart.length);
                        stressBuffer = ByteDataUtil.getInstance().copyTwoArrays(stressBuffer, nextPart);
                        receivedLength += bytes.length - 5;
                        callback.onProgress(receivedLength, totalLength);
                        break;
                }
                break;
            case 0xab0c:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(restHeartRateTypeLatches);
                break;
            case 0xabab:
                // Only the closing 0xfd marker completes the sub-package exchange; any other
                // 0xabab frame returns without touching status, so the setter keeps waiting.
                if (bytes.length < 5 || (bytes[4] & 0xff) != 0xfd) return;
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(stressConfigLatches);
                break;
            case 0xaa0b:
                // Interval replies are decoded by parseValue, which reads a length at byte 4 and a
                // big-endian value after it.
                autoOxygenInterval = parseValue(bytes);
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoOxygenIntervalLatches);
                break;
            case 0xaa0c:
                autoStressInterval = parseValue(bytes);
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoStressIntervalLatches);
                break;
            case 0xaa0d:
                heartRateInterval = parseValue(bytes);
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(heartRateIntervalLatches);
                break;
            case 0xaa0e:
                // autoMoodInterval is created by queryAutoMoodInterval just before sending; this
                // case writes into that object.
                autoMoodInterval.setInterval(parseValue(bytes));
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(moodIntervalInfoLatches);
                break;
            case 0xaa0f:
                autoBpInterval.setInterval(parseValue(bytes));
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoBpIntervalLatches);
                break;
            case 0xaa10:
                // A reply too short to hold the flag still counts as success and releases the
                // query, which then returns its object's default state.
                if (bytes.length >= 6) {
                    continuousHeartRate.setEnable((bytes[5] & 0xff) == 1);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(continuousHeartRateLatches);
                break;
            case 0xaa11:
                if (bytes.length >= 6) {
                    continuousBloodOxygen.setEnable((bytes[5] & 0xff) == 1);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(continuousBloodOxygenLatches);
                break;
            case 0xaa12:
                if (bytes.length >= 6) {
                    autoStress.setEnable((bytes[5] & 0xff) == 1);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoStressLatches);
                break;
            case 0xaa13:
                if (bytes.length >= 6) {
                    autoMood.setEnable((bytes[5] & 0xff) == 1);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoMoodLatches);
                break;
            case 0xaa14:
                if (bytes.length >= 6) {
                    autoBp.setEnable((bytes[5] & 0xff) == 1);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoBpLatches);
                break;
            case 0xaa15:
                // Byte 5 is the switch (1 means on) and byte 6 the threshold, the same positions
                // setRemindConfig writes; both go into the object queryRemindConfig created.
                if (bytes.length >= 7) {
                    boolean switchB = (bytes[5] & 0xff) == 1;
                    int threshold = bytes[6] & 0xff;
                    remindConfig.setEnable(switchB);
                    remindConfig.setWarningLimit(threshold);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(remindConfigLatches);
                break;
            case 0xaa16:
                if (bytes.length >= 7) {
                    secondRemindConfig.setEnable((bytes[5] & 0xff) == 1);
                    secondRemindConfig.setWarningLimit(bytes[6] & 0xff);
                }
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(secondRemindConfigLatches);
                break;
            // The 0xab.. acknowledgements for single-frame setters carry nothing that is read:
            // each one sets success and releases its setter's list.
            case 0xab01:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoStressSwitchLatches);
                break;
            case 0xab02:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoMoodSwitchLatches);
                break;
            case 0xab03:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(remindConfigSwitchLatches);
                break;
            case 0xab04:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(secondRemindSwitchLatches);
                break;
            case 0xab07:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(heartRateSwitchLatches);
                break;
            case 0xab08:
                // Like 0xabab, the zone transfer finishes only on the 0xfd marker, and the frame
                // must have at least 6 bytes for the logged check byte.
                if (bytes.length < 6 || (bytes[4] & 0xff) != 0xfd) return;
                LogUtils.i("setFutureWeather 完成 bleCrc =" + (bytes[5] & 0xff));
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(heartRateZoneLatches);
                break;
            case 0xab09:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoOxygenIntervalSetLatches);
                break;
            case 0xab0a:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(restHeartRateIntervalLatches);
                break;
            case 0xab0e:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(bpSwitchLatches);
                break;
            case 0xab0f:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(moodIntervalLatches);
                break;
            case 0xab10:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(autoHeartRateLatches);
                break;
            case 0xab11:
                status = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(bpIntervalLatches);
                break;
            // The 0xac.. keys release no latch; each one builds an object from the frame and
            // forwards it as a Notify to the registered listeners.
            case 0xac03:
                HeartRateReport heartRateReport = parseHeartRateReport(bytes);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.HEART_RATE_REPORT, heartRateReport));
                break;
            case 0xac04:
                HeartRateRriReport heartRateRriReport = new HeartRateRriReport();
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.HEART_RATE_RRI_REPORT, heartRateRriReport));
                break;
            // Both remind notifications need byte 5 for the switch and byte 6 for the threshold,
            // hence the 7-byte minimum.
            case 0xac05:
                if (bytes.length < 7) return;
                boolean warnSwitch = (bytes[5] & 0xff) == 1;
                int warnThreshold = bytes[6] & 0xff;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.HEART_RATE_HIGHEST_REMIND_NOTIFY, new RemindConfig(warnSwitch, warnThreshold)));
                break;
            case 0xac06:
                if (bytes.length < 7) return;
                boolean secondWarnSwitch = (bytes[5] & 0xff) == 1;
                int secondWarnThreshold = bytes[6] & 0xff;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.HEART_RATE_LOWEST_REMIND_NOTIFY, new RemindConfig(secondWarnSwitch, secondWarnThreshold)));
                break;
            // The interval notifications forward the raw number decoded by parseValue without
            // wrapping it in a bean, except the blood pressure one below.
            case 0xac07:
                if (bytes.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.HEART_RATE_INTERVAL_NOTIFY, parseValue(bytes)));
                break;
            case 0xac08:
                if (bytes.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.OXYGEN_INTERVAL_NOTIFY, parseValue(bytes)));
                break;
            case 0xac09:
                if (bytes.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.STRESS_INTERVAL_NOTIFY, parseValue(bytes)));
                break;
            case 0xac0a:
                if (bytes.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MOOD_INTERVAL_NOTIFY, parseValue(bytes)));
                break;
            case 0xac0b:
                if (bytes.length < 6) return;
                AutoBpIntervalInfo autoBpIntervalInfo = new AutoBpIntervalInfo(parseValue(bytes));
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.AUTO_BP_INTERVAL_NOTIFY, autoBpIntervalInfo));
                break;
            case 0xac0c:
                if (bytes.length < 6) return;
                // The switch notifications treat a decoded value of exactly 1 as enabled; 0 or any
                // other value is disabled.
                ContinuousHeartRate continuousHeartRateState = new ContinuousHeartRate(parseValue(bytes) == 1);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.CONTINUOUS_HEART_RATE_NOTIFY, continuousHeartRateState));
                break;
            case 0xac0d:
                if (bytes.length < 6) return;
                AutoStress autoStressState = new AutoStress(parseValue(bytes) == 1);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.AUTO_STRESS_SWITCH_NOTIFY, autoStressState));
                break;
            case 0xac0e:
                if (bytes.length < 6) return;
                AutoMood autoMoodState = new AutoMood(parseValue(bytes) == 1);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.AUTO_MOOD_SWITCH_NOTIFY, autoMoodState));
                break;
            case 0xac0f:
                if (bytes.length < 6) return;
                AutoBp autoBpState = new AutoBp(parseValue(bytes) == 1);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.AUTO_BP_SWITCH_NOTIFY, autoBpState));
                break;
            default:
                break;
        }
    }

    /**
     * Buffer layout: one event-type byte, then repeated summaries of start and end time (4 bytes
     * each, big-endian), min heart rate, max heart rate and limit (1 byte each), a 2-byte item
     * count and count × 5 bytes of items. A null or empty buffer yields an event with no type and
     * no summary list.
     */
    public final WarningEvent parseWarningEvent(byte[] warningEventBuffer) {
        WarningEvent warningEvent = new WarningEvent();
        if (warningEventBuffer != null && warningEventBuffer.length != 0) {
            warningEvent.setEventType(warningEventBuffer[0] & 0xff);
            byte[] dateContent = new byte[warningEventBuffer.length - 1];
            System.arraycopy(warningEventBuffer, 1, dateContent, 0, dateContent.length);
            List<WarningEvent.DetailSummary> summaryList = new ArrayList<>();
            // i + 13 <= length guarantees the 11 summary bytes and the 2-byte count are present.
            // With a count of 3, a summary takes 13 + 15 = 28 bytes, so the next one starts 28
            // bytes later.
            for (int i = 0; i + 13 <= dateContent.length; ) {
                int startTime = (dateContent[i] & 0xff) << 24 | (dateContent[i + 1] & 0xff) << 16 | (dateContent[i + 2] & 0xff) << 8 | (dateContent[i + 3] & 0xff);
                int endTime = (dateContent[i + 4] & 0xff) << 24 | (dateContent[i + 5] & 0xff) << 16 | (dateContent[i + 6] & 0xff) << 8 | (dateContent[i + 7] & 0xff);
                int minHeartRate = dateContent[i + 8] & 0xff;
                int maxHeartRate = dateContent[i + 9] & 0xff;
                int warningLimit = dateContent[i + 10] & 0xff;
                WarningEvent.DetailSummary detailSummary = new WarningEvent.DetailSummary();
                detailSummary.setStartTime(startTime);
                detailSummary.setEndTime(endTime);
                detailSummary.setMinHeartRate(minHeartRate);
                detailSummary.setMaxHeartRate(maxHeartRate);
                detailSummary.setWarningLimit(warningLimit);
                i += 11;
                // item count, each item is 5 bytes
                int len = ((dateContent[i] << 8 & 0xff00) | (dateContent[i + 1] & 0xff)) * 5;
                i += 2;
                // If the declared items run past the buffer, this summary is dropped and parsing
                // stops; summaries already added are kept.
                if (len > dateContent.length - i) {
                    break;
                }
                byte[] detailContent = new byte[len];
                System.arraycopy(dateContent, i, detailContent, 0, detailContent.length);
                List<WarningEvent.DetailItem> detailItemList = new ArrayList<>();
                // len is always a multiple of 5 and fits inside detailContent, so each 5-byte step
                // reads a complete 4-byte timestamp and 1-byte heart rate.
                for (int k = 0; k < len; ) {
                    int timeSave = (detailContent[k] & 0xff) << 24 | (detailContent[k + 1] & 0xff) << 16 | (detailContent[k + 2] & 0xff) << 8 | (detailContent[k + 3] & 0xff);
                    int heartRate = detailContent[k + 4] & 0xff;
                    detailItemList.add(new WarningEvent.DetailItem(timeSave, heartRate));
                    k += 5;
                }
                detailSummary.setItemList(detailItemList);
                summaryList.add(detailSummary);
                i += len;
            }
            warningEvent.setSummaryList(summaryList);
            LogUtils.i("warningEvent  =" + new Gson().toJson(warningEvent));
        }
        return warningEvent;
    }

    /**
     * Starts a dedicated HandlerThread and binds the handler to its looper, so handleMessage runs
     * off the caller's thread.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // A message with what == 1 re-queues itself while WriteState reports busy
                        // and ends the loop once it no longer does.
                        if (!WriteState.getInstance().isBusy()) return;
                        LogUtils.i("");
                        Message mm = new Message();
                        mm.what = 1;
                        mm.arg1 = msg.arg1;
                        // A fresh Message is built for each round, because the one being handled
                        // is recycled after handleMessage returns; arg1 is carried along and the
                        // repeat comes every 20 ms.
                        handler.sendMessageDelayed(mm, 20L);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Assigned by initHandler from the constructor; it has no initializer, which matters because
     * field initializers run before the constructor body and would otherwise be the only
     * assignment seen here.
     */
    public Handler handler;

    public byte[] pendingData = null;

    /**
     * Formats each zone field as text and joins the texts into one hex string, which GBUtils turns
     * into bytes.
     */
    public final byte[] buildHeartRateZone(HeartRateZonConfig zone) {
        String warmUp = String.format("", zone.getWarmUpRate());
        String fatBurn = String.format("", zone.getFatBurnRate());
        String aerobic = String.format("", zone.getAerobicRate());
        String anaerobic = String.format("", zone.getAnaerobicAdvance());

        String lowerLimit = String.format("", zone.getLowerLimitRate());
        String upperLimit = String.format("", zone.getUpperLimitRate());
        String warningEnable = String.format("", zone.getRateWarnSwitch() ? 1 : 0);
        String warningRate = String.format("", zone.getRateWarnMaxRate());

        String type = String.format("", zone.getHeartRateType());
        String max = String.format("", zone.getMaxHeartRate());
        String rest = String.format("", zone.getRestHeartRate());

        String aerobicBase = String.format("", zone.getAerobicBase());
        String aerobicAdvance = String.format("", zone.getAerobicAdvance());
        String lacticBase = String.format("", zone.getLacticAcid());

        String lacticAdvance = String.format("", zone.getAnaerobicBase());
        String anaerobicAdvanceRepeat = String.format("", zone.getAnaerobicAdvance());

        // Groups are opened by the index strings "01" to "09" and "10", each followed by "01";
        // group "09" carries seven values (type, max, rest and four more) where the others carry
        // one.
        String sb = "01" + "01" +
                warmUp +
                "02" + "01" +
                fatBurn +
                "03" + "01" +
                aerobic +
                "04" + "01" +
                anaerobic +
                "05" + "01" +
                lowerLimit +
                "06" + "01" +
                upperLimit +
                "07" + "01" +
                warningEnable +
                "08" +  "01" +
                warningRate +
                "09" +  "01" +
                type + "" +
                max + "" +
                rest + "" +
                aerobicBase + "" +
                aerobicAdvance + "" +
                lacticBase + "" +
                lacticAdvance +
                "10" +  "01" +
                anaerobicAdvanceRepeat;


        return GBUtils.getInstance().hexStringToBytes(sb);
    }

    /**
     * Input blocks are: a 4-byte base time, a 2-byte interval in minutes, then one value byte per
     * slot of the day. Each non-zero value becomes a 66-byte record, and the records follow a
     * 48-byte header holding their total length. Empty input yields only a header with length 0.
     */
    public final byte[] buildStressFile(byte[] stressBuffer) {
        if (stressBuffer == null || stressBuffer.length == 0) {

            return buildFileHead(0L);
        }
        byte[] buffer = new byte[0];
        int length = 0;
        // The block length set inside the loop is the step, and the 6-byte guard makes sure base
        // time and interval can both be read; a non-positive interval stops parsing.
        for (int i = 0; i + 6 <= stressBuffer.length; i += length) {
            int baseStartTime = ByteUtil.byteArrayToInt(stressBuffer, 0 + i, 4);
            int interval = ByteUtil.byteArrayToInt(stressBuffer, 4 + i, 2);
            if (interval <= 0) {
                break;
            }
            // A day has 1440 minutes: an interval of 30 gives 48 slots and a 54-byte block, and an
            // interval of 7 gives 205 slots, since the division truncates.
            int oneDayCount = 24 * 60 / interval;
            length = oneDayCount + 6;
            LogUtils.i("我是第一个时间 baseStartTime  =" + baseStartTime + ",date =" + CalendarUtils.timesStampToDate(baseStartTime)
                    + "，interval  =" + interval + "，oneDayCount  =" + oneDayCount);
            // The second bound stops at the end of the buffer, so a truncated last block yields
            // only the slots present.
            for (int j = 0; j < oneDayCount && i + j + 6 < stressBuffer.length; j++) {
                int stressValue = stressBuffer[i + j + 6] & 0xff;
                // Zero values are skipped, so only measured slots produce records.
                if (stressValue != 0) {
                    // 有效压力
                    int timestamp = baseStartTime + j * interval * 60;
                    LogUtils.debug("" + j + ",date =" + CalendarUtils.timesStampToDate(timestamp) + ",stress =" + stressValue + ",startTime =" + timestamp);
                    // Record layout: bytes 0-3 the timestamp big-endian, bytes 4-7 a copy of it,
                    // byte 12 the stress value, all other bytes zero; parseStressData reads bytes
                    // 0-3 and 12.
                    byte[] recordBytes = new byte[66];
                    recordBytes[0] = (byte) ((timestamp >> 24) & 0xFF);
                    recordBytes[1] = (byte) ((timestamp >> 16) & 0xFF);
                    recordBytes[2] = (byte) ((timestamp >> 8) & 0xFF);
                    recordBytes[3] = (byte) (timestamp & 0xFF);
                    recordBytes[4] = recordBytes[0];
                    recordBytes[5] = recordBytes[1];
                    recordBytes[6] = recordBytes[2];
                    recordBytes[7] = recordBytes[3];
                    recordBytes[12] = (byte) (stressValue & 0xff);
                    LogUtils.debug("" + GBUtils.getInstance().bytes2HexString(recordBytes));
                    buffer = ByteDataUtil.getInstance().copyTwoArrays(buffer, recordBytes);
                }
            }
        }
        // The header records only the records' length: three records give 198, and the file
        // becomes 48 + 198 = 246 bytes.
        byte[] fileHead = buildFileHead(buffer.length);
        buffer = ByteDataUtil.getInstance().copyTwoArrays(fileHead, buffer);

        LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(buffer));
        return buffer;
    }

    /**
     * 获取文件头：前8个字节表示数据的大小
     */
    public final byte[] buildFileHead(long length) {
        // File header
        byte[] fileHead = new byte[48];
        fileHead[0] = (byte) ((length >> 56) & 0xFF);
        fileHead[1] = (byte) ((length >> 48) & 0xFF);
        fileHead[2] = (byte) ((length >> 40) & 0xFF);
        fileHead[3] = (byte) ((length >> 32) & 0xFF);
        fileHead[4] = (byte) ((length >> 24) & 0xFF);
        fileHead[5] = (byte) ((length >> 16) & 0xFF);
        fileHead[6] = (byte) ((length >> 8) & 0xFF);
        fileHead[7] = (byte) (length & 0xFF);
        fileHead[8] = 0x03;
        fileHead[9] = 0x40;
        LogUtils.i("fileHead =" + GBUtils.getInstance().bytes2HexString(fileHead));
        return fileHead;
    }

    /**
     * Appends one StressData per 66-byte record to the caller's list and adds nothing when the
     * data is null, shorter than the header, or its length field is negative or larger than the
     * bytes after the header.
     */
    public final void parseStressData(byte[] packetData, List<StressData> pressureList) {
        if (packetData == null) return;
        if (packetData.length < 48) return;
        // Reads the low four bytes of the 8-byte length written by buildFileHead.
        int stressDataLength = (packetData[4] & 0xff) << 24 | (packetData[5] & 0xff) << 16 | (packetData[6] & 0xff) << 8 | (packetData[7] & 0xff);
        LogUtils.i("解析压力文件数据 dataLength = " + stressDataLength);

        if (stressDataLength < 0 || packetData.length - 48 < stressDataLength) {
            LogUtils.e("解析压力文件数据 数据有问题 ");
            return;
        }
        LogUtils.i("");
        // records of 66 bytes follow the 48-byte header
        int stressPackageLength = stressDataLength / 66;
        int singleStressDataLength = 66;

        // Records start right after the 48-byte header: with length 198 three records are read, at
        // offsets 48, 114 and 180, and a remainder under 66 bytes is ignored.
        int j = 48;
        for (int n = 0; n < stressPackageLength; n++) {
            StressData stressData = new StressData();
            int timestamp = (packetData[j] & 0xff) << 24 | (packetData[j + 1] & 0xff) << 16 | (packetData[j + 2] & 0xff) << 8 | (packetData[j + 3] & 0xff);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // Timestamps are seconds, so they are widened to long before multiplying by 1000 to
            // avoid int overflow, and they are formatted in the default time zone.
            String dateString = dateFormat.format(new Date((long) timestamp * 1000));
            String[] temp = dateString.split(" ");
            String dateStr = temp[0].replace("-", "");
            // The formatter's calendar holds the time it last formatted, so hour and minute match
            // dateString.
            Calendar calendar = dateFormat.getCalendar();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int pressureValue = packetData[j + 12] & 0xff;
            stressData.setCalendarTime(dateString);
            stressData.setCalendar(dateStr);
            // Minutes since midnight: 13:45 is stored as 825.
            stressData.setTime(hour * 60 + minute);
            stressData.setPressureValue(pressureValue);
            pressureList.add(stressData);
            j += singleStressDataLength;
        }

        pressureList.size();

        LogUtils.i("解析压力文件数据   pressureList = " + new Gson().toJson(pressureList));
    }

    public boolean zoneSending = false;
    public int zoneIndex = 0;

    /**
     * Query latch lists released by these reply keys: autoBpInterval 0xaa0f, continuousBloodOxygen
     * 0xaa11, continuousHeartRate 0xaa10, autoMood 0xaa13, autoBp 0xaa14, remindConfig 0xaa15,
     * secondRemindConfig 0xaa16.
     */
    public final List<CountDownLatch> autoBpIntervalLatches = new ArrayList<>();
    public final List<CountDownLatch> continuousBloodOxygenLatches = new ArrayList<>();
    public final List<CountDownLatch> continuousHeartRateLatches = new ArrayList<>();
    public final List<CountDownLatch> autoMoodLatches = new ArrayList<>();
    public final List<CountDownLatch> autoBpLatches = new ArrayList<>();

    public final List<CountDownLatch> remindConfigLatches = new ArrayList<>();
    public final List<CountDownLatch> secondRemindConfigLatches = new ArrayList<>();
    public final int initialValue = 1;

    /**
     * Each is recreated by its query method just before sending, and handleResponse sets its
     * enable flag from the reply.
     */
    public ContinuousBloodOxygen continuousBloodOxygen;
    public ContinuousHeartRate continuousHeartRate;
    public AutoBp autoBp;

    /**
     * Released by key 0xaa11; a reply of 6 bytes or more sets enabled when byte 5 is 1.
     */
    public Response<ContinuousBloodOxygen> queryContinuousBloodOxygen() {
        status = 408;
        continuousBloodOxygen = new ContinuousBloodOxygen();
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(continuousBloodOxygenLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(continuousBloodOxygenLatches);
        return new Response<>(status, continuousBloodOxygen);
    }

    /**
     * Released by key 0xaa14, which sets autoBp's enable flag from byte 5.
     */
    public Response<AutoBp> queryAutoBp() {
        status = 408;
        autoBp = new AutoBp();
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(autoBpLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoBpLatches);
        return new Response<>(status, autoBp);
    }

    /**
     * Released by key 0xaa10, which sets continuousHeartRate's enable flag from byte 5.
     */
    public Response<ContinuousHeartRate> queryContinuousHeartRate() {
        status = 408;
        continuousHeartRate = new ContinuousHeartRate();
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(continuousHeartRateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(continuousHeartRateLatches);
        return new Response<>(status, continuousHeartRate);
    }

    /**
     * Downloads stress data into a temporary file, then parses it into a list; the call blocks
     * until the transfer ends or the wait gives up, and returns an empty list in the second case.
     */
    public Response<List<StressData>> requestStressData(int startTime, int endTime) {
        this.status = 408;
        List<StressData> stressList = new ArrayList<>();
        StressFileRequest request = new StressFileRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        // The file lives under the app's external cache directory in FileTemp and is overwritten
        // by each transfer; the directory is created if missing.
        String dirPath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        File tempDir = new File(dirPath);
        File tempFile = new File(dirPath, "StressDataTemp.bin");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        // onCompleted is called from handleResponse before the latch is released, so stressList is
        // filled before requestStressFile returns.
        requestStressFile(tempFile, request, new FileService.Callback() {
            @Override
            public void onCompleted() {
                try {
                    if (!tempFile.exists()) {
                        LogUtils.i("周期压力 文件不存在 ");
                    }
                    FileInputStream stream = new FileInputStream(tempFile);
                    int available = stream.available();
                    byte[] data = new byte[available];
                    stream.read(data);
                    stream.close();
                    LogUtils.i("" + available);
                    // Success is set once the file has been read, before parsing, so a file with a
                    // bad header still returns success with an empty list.
                    status = Response.SUCCESS;
                    parseStressData(data, stressList);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.i("周期压力 readDataFile Error!" + e.getMessage());
                }
                LogUtils.i("周期压力 onProgress onCompleted = ");
            }

            @Override
            public void onFail(int code, Throwable e) {
                LogUtils.e("" + code);
                status = 408;
            }

            @Override
            public void onProgress(int progress, int total) {
            }
        });
        // status is read after requestStressFile returns, so it reflects what the callback set.
        return new Response<>(this.status, stressList);
    }

    /**
     * Released by reply key 0xab0e.
     */
    public final List<CountDownLatch> bpSwitchLatches = new ArrayList<>();

    public Response<?> setBpSwitch(boolean status) {
        this.status = 408;
        byte[] data = new byte[]{};
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(bpSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bpSwitchLatches);
        return new Response<>(this.status);
    }

    /**
     * Released by key 0xaa0e for queryAutoMoodInterval, separate from moodIntervalLatches used by
     * the setter.
     */
    public final List<CountDownLatch> moodIntervalInfoLatches = new ArrayList<>();

    /**
     * Created by queryAutoBpInterval; the 0xaa0f reply sets its interval through parseValue.
     */
    public AutoBpIntervalInfo autoBpInterval;

    public Response<AutoBpIntervalInfo> queryAutoBpInterval() {
        autoBpInterval = new AutoBpIntervalInfo();
        status = 408;
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(autoBpIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoBpIntervalLatches);
        return new Response<>(status, autoBpInterval);
    }

    /**
     * Released by reply key 0xab07.
     */
    public List<CountDownLatch> heartRateSwitchLatches = new ArrayList<>();

    public Response<?> setHeartRateSwitch(boolean boolData) {
        status = 408;
        // 6-byte frame: device code, key 0xab07, payload length 1, then 1 for on and 0 for off.
        byte[] oneData = {0x01, (byte) 0xe1, (byte) 0xab, 0x07, 0x01, (byte) (boolData ? 0x01 : 0x00)
        };
        SubPackageSender.getInstance().addSingle(oneData);
        CountDownLatchUtil.getInstance().myWait(heartRateSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateSwitchLatches);
        return new Response<>(status);
    }

    public RemindConfig remindConfig;

    /**
     * Released by key 0xaa15, whose handler fills the switch and threshold of the object created
     * here.
     */
    public Response<RemindConfig> queryRemindConfig() {
        status = 408;
        remindConfig = new RemindConfig();
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(remindConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(remindConfigLatches);
        return new Response<>(status, remindConfig);
    }

    /**
     * 将设备返回的byte[]转换成int
     */
    public final int parseValue(byte[] bytes) {
        if (bytes == null || bytes.length < 5) {
            return 0;
        }
        int dataLength = Math.min(bytes[4] & 0xff, bytes.length - 5);
        if (dataLength == 0) {
            return 0;
        } else if (dataLength == 1) {
            return bytes[5] & 0xff;
        } else if (dataLength == 2) {
            return ((bytes[5] & 0xff) << 8) | (bytes[6] & 0xff);
        } else if (dataLength == 3) {
            return ((bytes[5] & 0xff) << 16) | ((bytes[6] & 0xff) << 8) | (bytes[7] & 0xff);
        } else {
            return ((bytes[5] & 0xff) << 24) | ((bytes[6] & 0xff) << 16) | ((bytes[7] & 0xff) << 8) | (bytes[8] & 0xff);
        }
    }

    /**
     * Builds the list from 5-byte entries starting at byte 5: a signed type byte and a 4-byte
     * big-endian value.
     */
    public final HeartRateReport parseHeartRateReport(byte[] bytes) {
        List<HeartRateReport.HeartRate> heartRateList = new ArrayList<>();
        // 5 bytes per entry: one type byte and a 4-byte value
        int count = bytes.length < 5 ? 0 : Math.min((bytes[4] & 0xff) / 5, (bytes.length - 5) / 5);
        for (int i = 0; i < count; i++) {
            int offset = i * 5 + 5;
            byte type = bytes[offset];
            int value = (bytes[offset + 1] & 0xff) << 24 | (bytes[offset + 2] & 0xff) << 16 | (bytes[offset + 3] & 0xff) << 8 | (bytes[offset + 4] & 0xff);
            heartRateList.add(new HeartRateReport.HeartRate(type, value));
        }
        LogUtils.i("doHeartRateReport  =" + new Gson().toJson(heartRateList));
        HeartRateReport report = new HeartRateReport();
        report.setHeartRateList(heartRateList);
        return report;
    }

    /**
     * Created by queryAutoMood; the 0xaa13 reply sets its enable flag from byte 5.
     */
    public AutoMood autoMood;

    public Response<AutoMood> queryAutoMood() {
        status = 408;
        autoMood = new AutoMood();
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(autoMoodLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoMoodLatches);
        return new Response<>(status, autoMood);
    }

    /**
     * Released by reply key 0xab02.
     */
    public List<CountDownLatch> autoMoodSwitchLatches = new ArrayList<>();

    public Response<?> setAutoMoodSwitch(boolean boolData) {
        status = 408;
        // Same 6-byte layout as setHeartRateSwitch with key 0xab02.
        byte[] oneData = new byte[]{0x01, (byte) 0xe1, (byte) 0xab, 0x02, 0x01, (byte) (boolData ? 0x01 : 0x00)
        };
        SubPackageSender.getInstance().addSingle(oneData);
        CountDownLatchUtil.getInstance().myWait(autoMoodSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoMoodSwitchLatches);
        return new Response<>(status);
    }

    /**
     * Released by reply key 0xab01; setAutoStressConfig also ends up here when its interval is not
     * positive.
     */
    public List<CountDownLatch> autoStressSwitchLatches = new ArrayList<>();

    public Response<?> setAutoStressSwitch(boolean boolData) {
        status = 408;
        // Same 6-byte layout with key 0xab01.
        byte[] oneData = new byte[]{0x01, (byte) 0xe1, (byte) 0xab, 0x01, 0x01, (byte) (boolData ? 0x01 : 0x00)
        };
        SubPackageSender.getInstance().addSingle(oneData);
        CountDownLatchUtil.getInstance().myWait(autoStressSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoStressSwitchLatches);
        return new Response<>(status);
    }

    /**
     * secondRemindSwitchLatches is released by key 0xab04 and autoOxygenIntervalSetLatches by key
     * 0xab09.
     */
    public List<CountDownLatch> secondRemindSwitchLatches = new ArrayList<>();
    public List<CountDownLatch> autoOxygenIntervalSetLatches = new ArrayList<>();

    /**
     * Created by querySecondRemindConfig and filled by the 0xaa16 reply from bytes 5 and 6.
     */
    public RemindConfig secondRemindConfig;

    public Response<RemindConfig> querySecondRemindConfig() {
        status = 408;
        secondRemindConfig = new RemindConfig();
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(secondRemindConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(secondRemindConfigLatches);
        return new Response<>(status, secondRemindConfig);
    }

    /**
     * Same 7-byte layout and low-byte threshold truncation as setRemindConfig, with key 0xab04.
     */
    public Response<?> setSecondRemindConfig(RemindConfig secondRemindConfig) {
        status = 408;
        boolean switchBoolean = secondRemindConfig.getEnable();
        int thresholdInt = secondRemindConfig.getWarningLimit();
        byte[] dataBytes = new byte[7];
        dataBytes[0] = 0x01;
        dataBytes[1] = (byte) 0xe1;
        dataBytes[2] = (byte) 0xab;
        dataBytes[3] = 0x04;
        dataBytes[4] = 0x02;
        if (switchBoolean) {
            dataBytes[5] = 0x01;
        } else {
            dataBytes[5] = 0x00;
        }
        dataBytes[6] = (byte) thresholdInt;
        SubPackageSender.getInstance().addSingle(dataBytes);
        CountDownLatchUtil.getInstance().myWait(secondRemindSwitchLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(secondRemindSwitchLatches);
        return new Response<>(status);
    }


    /**
     * Prefixes the zone bytes with a one-byte length and sends them as sub-packages under key
     * 0xab08; the wait ends on a 0xab08 reply carrying the 0xfd marker.
     */
    public Response<?> setHeartRateZone(HeartRateZonConfig heartRateZonConfig) {
        status = 408;
        byte[] data = buildHeartRateZone(heartRateZonConfig);
        // Only the low byte of the length is kept, so 300 bytes would be announced as 44.
        byte[] head = new byte[]{(byte) data.length};
        byte[] allData = ByteDataUtil.getInstance().copyTwoArrays(head, data);
        LogUtils.i("mAllSendData.length() =" + allData.length);
        zoneIndex = 0;
        zoneSending = false;
        // !< 开始发送
        SubPackageSender.getInstance().addSubPackage(deviceCode, 0xab08, allData);
        CountDownLatchUtil.getInstance().myWait(heartRateZoneLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateZoneLatches);
        return new Response<>(status);
    }

    public List<CountDownLatch> heartRateZoneLatches = new ArrayList<>();

    /**
     * Released by reply key 0xab09.
     */
    public Response<?> setAutoOxygenInterval(int minute) {
        status = 408;
        byte[] emptyData = {};
        SubPackageSender.getInstance().addSingle(emptyData);
        CountDownLatchUtil.getInstance().myWait(autoOxygenIntervalSetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoOxygenIntervalSetLatches);
        return new Response<>(status);
    }

    /**
     * Called by requestStressFile after the buffer reset, so the first reply frames land in an
     * empty stressBuffer.
     */
    public final void sendStressRequest(int startTime, int endTime) {
        byte[] src = new byte[]{};
        SubPackageSender.getInstance().addSingle(src);
    }

    /**
     * Released by key 0xaa0b, which stores the parsed value in autoOxygenInterval.
     */
    public List<CountDownLatch> autoOxygenIntervalLatches = new ArrayList<>();

    public int autoOxygenInterval = 0;

    /**
     * Like the other integer queries, the field is not reset, so a timeout returns status 408 with
     * the last stored value.
     */
    public Response<Integer> queryAutoOxygenInterval() {
        status = 408;
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(autoOxygenIntervalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(autoOxygenIntervalLatches);
        return new Response<>(status, Integer.valueOf(autoOxygenInterval));
    }

    public AutoMoodIntervalInfo autoMoodInterval;

    /**
     * Creates the result object before sending, because the 0xaa0e handler writes the parsed
     * interval straight into it.
     */
    public Response<AutoMoodIntervalInfo> queryAutoMoodInterval() {
        autoMoodInterval = new AutoMoodIntervalInfo();
        status = 408;
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(moodIntervalInfoLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(moodIntervalInfoLatches);
        return new Response<>(status, autoMoodInterval);
    }

}
