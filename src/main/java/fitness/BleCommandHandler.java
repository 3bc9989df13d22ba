/*
 * Drives request and reply traffic with a fitness wearable through one shared singleton. Each get
 * or set method resets responseCode to 408, queues a frame through SubPackageSender, waits on its
 * own CountDownLatch list, then returns whatever responseCode holds. The handle*Frame methods
 * choose a reply by the 16-bit command in bytes 2–3, join multi-packet payloads in per-stream
 * buffers, parse them into SDK beans, set Response.SUCCESS and signal the matching latch list.
 * Device pushes are sent to UteListenerManager as Notify objects instead of releasing a waiter.
 */
package fitness;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FitnessData;
import com.yc.nadalsdk.bean.FitnessHeartRateData;
import com.yc.nadalsdk.bean.FitnessOxygenData;
import com.yc.nadalsdk.bean.FitnessStepData;
import com.yc.nadalsdk.bean.FitnessUpdateNotify;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.PaceZoneConfig;
import com.yc.nadalsdk.bean.PhoneState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.SleepData;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StatusFrameCountRequest;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SleepUtils;

import java.io.BufferedOutputStream;
import java.io.File;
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
import brinotec.PacketParser;
import utedo.WriteState;

public class BleCommandHandler {

    /**
     * Created lazily by getInstance. The constructor is public, so more instances can still be
     * made, and each one starts its own HandlerThread.
     */
    public static BleCommandHandler sInstance;
    /**
     * Set by requestSciSleepFile and called from the 0xAA04 branch of handleDataFrame. The first
     * sleep packet calls onFound and onStart, each packet calls onProgress while sleepFile is set,
     * and the end marker calls onCompleted or onFail(701).
     */
    public FileService.MultiCallback callback;
    /**
     * Holds the result of the last sleep download. requestSciSleepFile resets it, and
     * parseSciSleepData replaces it before onCompleted runs, so buildSleepList can read the new
     * value through getSciSleepData.
     */
    public SciSleepData sciSleepData;
    /**
     * Target file returned by callback.onStart. It is cleared to null at each request, so a
     * download that gets no file ends in onFail(701) rather than onCompleted.
     */
    public File sleepFile;
    /**
     * Result beans that a request method creates before sending and a frame handler fills or
     * replaces when the reply comes. The handlers use several of them without null checks, so the
     * request method must create its bean before the matching reply arrives; for example,
     * getBloodOxygenRemind must create bloodOxygenRemind.
     */
    public BloodOxygenRemind bloodOxygenRemind;
    public StateFrameIndex stateFrameIndex;
    public MotionFrame motionFrame;
    public StatusFrame statusFrame;
    public StateFrameData stateFrameData;
    public MotionSummary motionSummary;
    /**
     * Bound to the looper of the HandlerThread started in initHandler, so its messages run on that
     * thread and not on the caller's thread.
     */
    public Handler handler;
    public ActivityRemind activityRemind;
    public MotionFrameIndex motionFrameIndex;
    public StatusFrameCount statusFrameCount;

    /**
     * Data types carried in bytes 0–1 of a sub-packaged write. setMotionGoal and
     * setUserPhysicalInfo pass them to addSubPackage, and the 0xABAB branch of handleContactFrame
     * compares bytes 0–1 of the confirmation with them to choose which latch list to signal.
     */
    public final int typeMotionGoal = 0x01c1;
    public final int typeUserPhysical = 0x01c2;
    public final int typeReserved451 = 0x01c3;
    public final int typeReserved452 = 0x01c4;
    public final int typeReserved453 = 0x01c5;
    public final int typeReserved454 = 0x01c6;
    public final int defaultOne = 0x01;
    public final int defaultTwo = 0x02;

    /**
     * Set to 0x01 by setMotionGoal and to 0x02 by setUserPhysicalInfo before each builds its
     * payload.
     */
    public int configType = 0x01;
    /**
     * One status shared by every request. Each request method resets it to 408 before sending, and
     * the reply handler overwrites it with Response.SUCCESS, so it is read back only after the
     * wait returns. Requests running at the same time write this same field.
     */
    public int responseCode = 408;

    /**
     * Reassembly buffers, one per multi-packet stream. A packet marked 0 replaces the buffer,
     * other markers append to it, and the end marker parses the whole buffer. Starting from an
     * empty array means a continuation that arrives before any first packet appends to an empty
     * array.
     */
    public byte[] contactBuffer = new byte[0];
    public byte[] motionFrameBuffer = new byte[0];
    public byte[] statusFrameBuffer = new byte[0];
    public byte[] stateFrameBuffer = new byte[0];
    public byte[] sleepDataBuffer = new byte[0];
    public byte[] motionMinuteBuffer = new byte[0];

    public final int defaultFlag = 0x01;

    /**
     * Payload and retry fields for the sub-packaged writes. setMotionGoal stores its payload in
     * sendData. Both setMotionGoal and setUserPhysicalInfo reset the retry count to zero and clear
     * the pending flag before queuing.
     */
    public byte[] sendData = null;
    public boolean sendPending = false;
    public int sendRetryCount = 0;

    /**
     * One latch list per request kind. A request method waits on its list and then removes the
     * latch, and the handler for the matching reply calls mySignal on the same list. The list a
     * handler signals must therefore be the list its request waits on.
     */
    public List<CountDownLatch> goalLatches = new ArrayList<>();
    public List<CountDownLatch> userInfoLatches = new ArrayList<>();
    public List<CountDownLatch> motionSummaryLatches = new ArrayList<>();
    public List<CountDownLatch> activityRemindGetLatches = new ArrayList<>();
    public List<CountDownLatch> activityRemindLatches = new ArrayList<>();
    public List<CountDownLatch> continuousBloodOxygenLatches = new ArrayList<>();
    public List<CountDownLatch> sciSleepLatches = new ArrayList<>();
    public List<CountDownLatch> bloodOxygenLatches = new ArrayList<>();
    public final List<CountDownLatch> bloodOxygenGetLatches = new ArrayList<>();
    public List<CountDownLatch> paceZoneLatches = new ArrayList<>();
    public List<CountDownLatch> phoneStateLatches = new ArrayList<>();
    public List<CountDownLatch> motionFrameIndexLatches = new ArrayList<>();
    public List<CountDownLatch> statusFrameCountLatches = new ArrayList<>();
    public List<CountDownLatch> stateFrameIndexLatches = new ArrayList<>();
    public List<CountDownLatch> motionFrameLatches = new ArrayList<>();
    public List<CountDownLatch> statusFrameLatches = new ArrayList<>();
    public List<CountDownLatch> stateFrameLatches = new ArrayList<>();

    /**
     * Function codes carried as set bits in the per-minute flag mask. parseMotionFrame and
     * parseMotionCurrentMinute switch on the same numbers written as literals. Code 8 and the
     * other multiples of 8 never occur, because those bit positions mark that the mask continues.
     */
    public final int functionCode1 = 0x01;// 步数
    public final int functionCode2 = 0x02;// 卡路里
    public final int functionCode3 = 0x03;// 距离
    public final int functionCode4 = 0x04;// 静息心率
    public final int functionCode5 = 0x05;// 最大心率
    public final int functionCode6 = 0x06;// 最小心率
    public final int functionCode7 = 0x07;// 实时心率
    public final int functionCode9 = 0x09;// 血氧
    public final int functionCode10 = 0x0a;// 静息心率V2
    public final int functionCode11 = 0x0b;// 身高
    public final int functionCode12 = 0x0c;// 平均心率
    public final int functionCode13 = 0x0d;// 静息心率V3
    public final int functionCode17 = 0x11;// 血压
    public final int functionCode18 = 0x12;// 情感状态

    /**
     * Progress counters for the sleep download. sleepTotalCount comes from the first packet and
     * sleepReceivedCount counts the payload bytes received so far. Both are passed to
     * callback.onProgress.
     */
    public int sleepTotalCount = 0;
    public int sleepReceivedCount = 0;
    public List<CountDownLatch> sleepLatches = new ArrayList<>();

    /**
     * Synchronized on the class, so two first callers cannot each create an instance and start two
     * handler threads.
     */
    public static synchronized BleCommandHandler getInstance() {
        if (null == sInstance)
            sInstance = new BleCommandHandler();
        return sInstance;
    }

    /**
     * Each construction starts a new HandlerThread through initHandler.
     */
    public BleCommandHandler() {
        initHandler();
    }

    /**
     * Starts a background looper and attaches a handler that polls the write state. While
     * WriteState reports busy, a message with what 1 is posted again every 20 ms with the same
     * arg1. Once the state is idle the message is dropped. Other what values are ignored.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        boolean pending = WriteState.getInstance().isBusy();
                        if (pending) {
                            LogUtils.i("");
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = msg.arg1;
                            // A new Message is built because the Looper recycles the message being
                            // handled once handleMessage returns.
                            handler.sendMessageDelayed(message, 20);
                        }
                        break;
                }
            }
        };
    }

    /**
     * Handles reply frames that carry a single value. The command is big-endian in bytes 2–3, and
     * both bytes are masked so sign extension cannot leak into it: 0xAA is the byte -86, (-86 <<
     * 8) & 0xFF00 gives 0xAA00, and OR with 0x01 gives 0xAA01. Frames shorter than 4 bytes are
     * dropped.
     */
    public void handleAckFrame(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            return;
        }
        switch (bytes[2] << 8 & 0xFF00 | bytes[3] & 0xFF) {
            // getMotionFrameIndex sends either 0xAA01 or 0xAA04, depending on the device's
            // capability, so both codes fill motionFrameIndex. That bean is created by
            // getMotionFrameIndex and must exist before this reply arrives.
            case 0xAA01:
            case 0xAA04: {
                int lastIndex = readVarInt(bytes);
                responseCode = Response.SUCCESS;
                motionFrameIndex.setLastIndex(lastIndex);
                CountDownLatchUtil.getInstance().mySignal(motionFrameIndexLatches);
                break;
            }

            // Fills the count bean that getStatusFrameCount created and releases that request.
            case 0xAA02: {
                int count = readVarInt(bytes);
                responseCode = Response.SUCCESS;
                statusFrameCount.setCount(count);
                CountDownLatchUtil.getInstance().mySignal(statusFrameCountLatches);
                break;
            }

            // Fills the bean that getStateFrameIndex created and releases that request.
            case 0xAA03: {
                int frameCount = readVarInt(bytes);
                responseCode = Response.SUCCESS;
                stateFrameIndex.setFrameCount(frameCount);
                CountDownLatchUtil.getInstance().mySignal(stateFrameIndexLatches);
                break;
            }

            // A device push, not a reply. No latch is signalled and responseCode is left alone.
            // The value from readVarInt becomes the update type that listeners receive.
            case 0xACAC: {
                FitnessUpdateNotify updateModel = new FitnessUpdateNotify();
                updateModel.setType(readVarInt(bytes));
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.FITNESS_DATA_UPDATE, updateModel));
                break;
            }

            default:
                break;
        }
    }

    /**
     * Joins multi-packet data streams, keyed by the command in bytes 2–3. For most streams byte 4
     * is the packet marker: 0 starts a stream and replaces its buffer with the bytes from index 5,
     * 0xFD ends it and triggers parsing, and any other value appends the bytes from index 5. At
     * least 6 bytes are required because the end branches read index 5.
     */
    public void handleDataFrame(byte[] bytes) {
        if (bytes == null || bytes.length < 6) {
            return;
        }
        switch ((bytes[2] << 8 & 0xFF00 | bytes[3] & 0xFF)) {
            case 0xAA01: {
                // On the end marker the buffer is parsed. A parse exception, such as an index
                // running past a truncated item, is only logged and responseCode stays 408. The
                // buffer is still cleared and the latch still signalled, so the caller reads 408.
                if ((bytes[4] & 0xFF) == 0xfd) {
                    byte multiple = bytes[5];
                    LogUtils.i("MotionFrameData =" + GBUtils.getInstance().bytes2HexString(motionFrameBuffer));
                    try {
                        motionFrame = parseMotionFrame(motionFrameBuffer);
                        responseCode = Response.SUCCESS;
                    } catch (Exception e) {
                        LogUtils.e("dealWithMotionFrame e =" + e);
                    }
                    // Cleared after each parse so a later stream never sees this frame's bytes.
                    motionFrameBuffer = new byte[0];
                    CountDownLatchUtil.getInstance().mySignal(motionFrameLatches);
                } else if ((bytes[4] & 0xFF) == 0) {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    motionFrameBuffer = frame;
                } else {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    motionFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(motionFrameBuffer, frame);
                }
                break;
            }

            // Status frames use the same marker scheme. statusFrameBuffer is not cleared here;
            // getStatusFrame resets it before each request, and any packet marked 0 replaces it.
            case 0xAA02: {
                if ((bytes[4] & 0xFF) == 0xfd) {
                    byte multiple = bytes[5];
                    LogUtils.i("statusFrameData =" + GBUtils.getInstance().bytes2HexString(statusFrameBuffer));
                    statusFrame = parseStatusFrame(statusFrameBuffer);
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(statusFrameLatches);
                } else if ((bytes[4] & 0xFF) == 0) {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    statusFrameBuffer = frame;
                } else {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    statusFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(statusFrameBuffer, frame);
                }
                break;
            }

            // State frames use the same marker scheme. getStateFrame resets stateFrameBuffer
            // before each request, and this branch replaces motionless state data only at the end
            // marker.
            case 0xAA03: {
                if ((bytes[4] & 0xFF) == 0xfd) {
                    byte multiple = bytes[5];
                    LogUtils.i("stateFrameData =" + GBUtils.getInstance().bytes2HexString(stateFrameBuffer));
                    stateFrameData = parseStateFrameData(stateFrameBuffer);
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(stateFrameLatches);
                } else if ((bytes[4] & 0xFF) == 0) {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    stateFrameBuffer = frame;
                } else {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    stateFrameBuffer = ByteDataUtil.getInstance().copyTwoArrays(stateFrameBuffer, frame);
                }
                break;
            }

            // Sleep data uses a two-byte marker in bytes 4–5 (0xFDFD ends, 0 starts, anything else
            // continues), so its payload starts at index 6. A 7-byte minimum covers the marker and
            // the byte after it.
            case 0xAA04: {
                if (bytes.length < 7) {
                    break;
                }
                if (((bytes[4] << 8 & 0xFF00) | bytes[5] & 0xFF) == 0xFDFD) {
                    byte multiple = bytes[6];
                    LogUtils.debug("sciSleepData =" + GBUtils.getInstance().bytes2HexString(sleepDataBuffer));
                    // parseSciSleepData writes the file, and its result is stored in the field
                    // before onCompleted runs. This order matters because the onCompleted of
                    // getSleepData calls buildSleepList, which reads the field through
                    // getSciSleepData. With no target file the callback gets onFail(701), which
                    // getSleepData treats as success with an empty list.
                    sciSleepData = parseSciSleepData(sleepFile, sleepDataBuffer);
                    LogUtils.i("mSciSleepData =" + new Gson().toJson(sciSleepData));
                    if (callback != null) {
                        if (sleepFile != null) {
                            callback.onCompleted(sleepFile.getName());
                        } else {
                            callback.onFail(701, new Throwable("no data"));
                        }
                    }
                    // Signalled last, after the callback has filled the caller's list, so
                    // requestSciSleepFile and getSleepData return with the data already in place.
                    CountDownLatchUtil.getInstance().mySignal(sleepLatches);
                } else if (((bytes[4] << 8 & 0xFF00) | bytes[5] & 0xFF) == 0) {
                    if (bytes.length < 8) {
                        break;
                    }
                    //第一个分包数据 用于获取总数
                    sleepTotalCount = (bytes[6] << 8 & 0xFF00) | bytes[7] & 0xFF;
                    LogUtils.i("sleep data total=" + sleepTotalCount);
                    // The two count bytes at index 6–7 stay as the first two bytes of
                    // sleepDataBuffer. parseSciSleepData later reads them as its two header bytes
                    // and copies them into the file header.
                    byte[] frame = new byte[bytes.length - 6];
                    System.arraycopy(bytes, 6, frame, 0, frame.length);
                    sleepDataBuffer = frame;
                    LogUtils.i("sciSleepData 1=" + GBUtils.getInstance().bytes2HexString(sleepDataBuffer));

                    String[] fileName = new String[1];
                    fileName[0] = "sciSleepData.bin";
                    if (callback != null) {
                        callback.onFound(fileName);
                        // This local sleepFile shadows the field only inside this block. The field
                        // is replaced only when onStart returns a file, and the check below reads
                        // the field.
                        File sleepFile = callback.onStart(fileName[0]);
                        LogUtils.i("onstart file=" + sleepFile);
                        if (sleepFile != null) {
                            this.sleepFile = sleepFile;
                        }
                    }
                    if (callback != null && sleepFile != null) {
                        // Progress for the first packet leaves out the two count bytes. A 20-byte
                        // first packet counts 20 - 6 - 2 = 12 bytes, and a following 20-byte
                        // continuation adds 14, giving 26.
                        sleepReceivedCount = bytes.length - 6 - 2;
                        callback.onProgress(sleepFile.getName(), sleepReceivedCount, sleepTotalCount);
                    }
                } else {
                    byte[] frame = new byte[bytes.length - 6];
                    System.arraycopy(bytes, 6, frame, 0, frame.length);
                    sleepDataBuffer = ByteDataUtil.getInstance().copyTwoArrays(sleepDataBuffer, frame);
                    LogUtils.debug("sciSleepData 2=" + GBUtils.getInstance().bytes2HexString(sleepDataBuffer));
                    if (callback != null && sleepFile != null) {
                        sleepReceivedCount += bytes.length - 6;
                        callback.onProgress(sleepFile.getName(), sleepReceivedCount, sleepTotalCount);
                    }
                }
                break;
            }

            // Current-minute data uses the same marker scheme. The buffer is not cleared after
            // parsing because the next packet marked 0 replaces it. Parsed data is sent to
            // listeners as MOTION_CURRENT_MINUTE_NOTIFY, and any parse exception is only logged.
            case 0xAC01: {
                if ((bytes[4] & 0xFF) == 0xfd) {
                    LogUtils.i("mMotionCurrentMinuteData =" + GBUtils.getInstance().bytes2HexString(motionMinuteBuffer));
                    try {
                        MotionCurrentMinute minuteData = parseMotionCurrentMinute(motionMinuteBuffer);
                        UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MOTION_CURRENT_MINUTE_NOTIFY, minuteData));
                    } catch (Exception e) {
                        LogUtils.e("dealWithMotionCurrentMinute e =" + e);
                    }
                } else {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    if ((bytes[4] & 0xFF) == 0) {
                        motionMinuteBuffer = frame;
                    } else {
                        motionMinuteBuffer = ByteDataUtil.getInstance().copyTwoArrays(motionMinuteBuffer, frame);
                    }
                }
                break;
            }

            // A single-packet stress result. Byte 4 must be at least 5 and the frame at least 10
            // bytes long. Bytes 5–8 hold a big-endian timestamp in seconds and byte 9 holds the
            // value.
            case 0xAC02: {
                if ((bytes[4] & 0xFF) >= 5 && bytes.length >= 10) {
                    StressData stressData = new StressData();
                    int timesStamp = (bytes[5] & 0xFF) << 24 | (bytes[6] & 0xFF) << 16 | (bytes[7] & 0xFF) << 8 | bytes[8] & 0xFF;
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    String strDate = df.format(new Date(timesStamp * 1000L));
                    // Takes the date part and removes the dashes, so a yyyy-MM-dd date becomes
                    // yyyyMMdd.
                    String calendar = strDate.split(" ")[0].replace("-", "");
                    // Formatting also sets the formatter's calendar to the same instant, so
                    // HOUR_OF_DAY and MINUTE come from the same local time as strDate.
                    int h = df.getCalendar().get(Calendar.HOUR_OF_DAY);
                    int m = df.getCalendar().get(Calendar.MINUTE);

                    stressData.setCalendarTime(strDate);
                    stressData.setCalendar(calendar);
                    // Stored as minute of the day: 14:35 gives 14 * 60 + 35 = 875.
                    stressData.setTime(h * 60 + m);
                    stressData.setPressureValue((bytes[9] & 0xFF));
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.STRESS_TEST_RESULT_NOTIFY, stressData));
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Handles sub-packaged replies. Here bytes 0–1 carry a data type as well as the command in
     * bytes 2–3, and only the 0xABAB confirmation uses the data type.
     */
    public void handleContactFrame(byte[] bytes) {
        if (bytes == null || bytes.length < 6) {
            return;
        }
        int dataType = 0xFF00 & bytes[0] << 8 | bytes[1] & 0xFF;
        switch ((bytes[2] << 8 & 0xFF00 | bytes[3] & 0xFF)) {
            // The motion summary stream is joined like the streams in handleDataFrame.
            // getMotionSummary also empties contactBuffer before each request.
            case 0xAAAA: {
                if ((bytes[4] & 0xFF) == 0xfd) {
                    byte multiple = bytes[5];
                    LogUtils.i("numbercontactData =" + GBUtils.getInstance().bytes2HexString(contactBuffer));
                    // The arguments 0, 2, 1 match the two-byte 0xAAxx flags that
                    // parseMotionSummary switches on.
                    motionSummary = parseMotionSummary(0, 2, 1, contactBuffer);
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(motionSummaryLatches);
                } else if ((bytes[4] & 0xFF) == 0) {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    contactBuffer = frame;
                } else {
                    byte[] frame = new byte[bytes.length - 5];
                    System.arraycopy(bytes, 5, frame, 0, frame.length);
                    contactBuffer = ByteDataUtil.getInstance().copyTwoArrays(contactBuffer, frame);
                }
                break;
            }

            // Confirmation for setMotionGoal and setUserPhysicalInfo. Only the end marker counts.
            // A data type that matches neither still sets responseCode but signals no list.
            case 0xABAB: {
                if ((bytes[4] & 0xFF) == 0xfd) {
                    byte multiple = bytes[5];
                    responseCode = Response.SUCCESS;
                    if (dataType == typeMotionGoal) {
                        CountDownLatchUtil.getInstance().mySignal(goalLatches);
                    } else if (dataType == typeUserPhysical) {
                        CountDownLatchUtil.getInstance().mySignal(userInfoLatches);
                    }
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Splits the payload into tagged entries with PacketParser and maps each flag. 0xAA01 becomes
     * the calorie total, 0xAA02 and 0xAA03 the heart-rate value and timestamp, and 0xAA04 through
     * 0xAA0D nested detail blocks parsed by parseMotionDetail, each given its own detail type.
     * Unknown flags are skipped with continue.
     */
    public final MotionSummary parseMotionSummary(int offset, int flagLength, int lengthSize, byte[] contactData) {
        List<DevicePacketDataInfo> allData = PacketParser.getInstance().parse(offset, flagLength, lengthSize,
                contactData);
        MotionSummary motionSummaryData = new MotionSummary();
        MotionSummary.HeartRate heartRate = new MotionSummary.HeartRate();
        List<MotionSummary.MotionDetail> motionDetailsList = new ArrayList<>();
        for (int i = 0; i < allData.size(); i++) {
            int type = allData.get(i).getFlag();
            int sectionSize = allData.get(i).getLength();
            byte[] packetData = allData.get(i).getPacketData();
            int dataValue = allData.get(i).getPacketValue();
            // The default detail type. 0xAA0C keeps this value because its case does not set one.
            int detailType = 1;
            MotionSummary.MotionDetail motionDetail;
            switch (type) {
                case 0xAA01:
                    motionSummaryData.setCalorieSum(dataValue);
                    continue;
                case 0xAA02:
                    heartRate.setRate(dataValue);
                    continue;
                case 0xAA03:
                    heartRate.setTimestamp(dataValue);
                    continue;
                case 0xAA04:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 8;
                    break;
                case 0xAA05:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 3;
                    break;
                case 0xAA06:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 7;
                    break;
                case 0xAA07:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 6;
                    break;
                case 0xAA08:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 4;
                    break;
                case 0xAA09:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 2;
                    break;
                case 0xAA0A:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 5;
                    break;
                case 0xAA0B:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 9;
                    break;
                case 0xAA0C:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    break;
                case 0xAA0D:
                    motionDetail = parseMotionDetail(0, 1, 1, packetData);
                    detailType = 0;
                    break;
                default:
                    continue;
            }
            // Only the detail cases reach this point, through break. The scalar and unknown cases
            // use continue, so they never add a detail entry.
            motionDetail.setType(detailType);
            motionDetailsList.add(motionDetail);
        }
        motionSummaryData.setHeartRate(heartRate);
        motionSummaryData.setMotionDetailList(motionDetailsList);
        return motionSummaryData;
    }

    /**
     * The reply arrives in case 0xAA01 of handleSettingFrame, which replaces activityRemind with
     * the parsed bean. The empty bean created here is returned only when that handler has not run.
     */
    public Response<ActivityRemind> getActivityRemind() {
        responseCode = 408;
        activityRemind = new ActivityRemind();

        SubPackageSender.getInstance().addSingle(new byte[]{});

        CountDownLatchUtil.getInstance().myWait(activityRemindGetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(activityRemindGetLatches);

        return new Response<>(responseCode, activityRemind);
    }

    /**
     * Runs a sleep download and converts the result. requestSciSleepFile calls the callback while
     * it handles frames. onStart makes FileTemp under the external cache directory and names the
     * target file. onCompleted sets success and fills sleepList through buildSleepList. onFail
     * maps 701 (no file) to success with an empty list and any other code to 408.
     */
    public Response<List<SleepData>> getSleepData(int startTime, int endTime) {
        responseCode = 408;

        final List<SleepData> sleepList = new ArrayList<>();
        SciSleepFileRequest request = new SciSleepFileRequest();
        request.setStartTime(startTime);
        request.setEndTime(endTime);

        String fileTempPath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        FileService.MultiCallback callback = new FileService.MultiCallback() {
            @Override
            public void onFound(String[] fileNames) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFound" + new Gson().toJson(fileNames));
            }

            @Override
            public File onStart(String file) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onStart fileName " + file);

                File fileTemp = new File(fileTempPath);
                File fileHn = new File(fileTempPath, file);
                // mkdirs runs only when the directory is missing and its result is not checked.
                // The file itself is created later by writeSleepFile.
                if (!fileTemp.exists()) {
                    fileTemp.mkdirs();
                }
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 2 MultiCallback file hn=" + fileHn + "," + fileHn.exists());

                return fileHn;
            }

            @Override
            public void onProgress(String file, int progress, int max) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onProgress " + progress + "," + max);

            }

            @Override
            public void onCompleted(String file) {
                responseCode = Response.SUCCESS;
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onCompleted " + file);
                buildSleepList(sleepList);

            }

            @Override
            public void onFail(int errCode, Throwable e) {
                LogUtils.i("FitnessProcessing--", "下载科学睡眠文件 MultiCallback onFail " + errCode);
                if (errCode == 701) {
                    responseCode = Response.SUCCESS;
                } else {
                    responseCode = 408;
                }
            }
        };

        requestSciSleepFile(request, callback);

        return new Response<>(responseCode, sleepList);
    }

    /**
     * Waits for the 0xAA01 data stream in handleDataFrame. That handler replaces motionFrame with
     * the parsed frame, or leaves responseCode at 408 if parsing fails.
     */
    public Response<MotionFrame> getMotionFrame(int startTime, int endTime, int index) {
        LogUtils.e("这个startTime 和endTime用7.10传入的时间戳");
        responseCode = 408;
        motionFrame = new MotionFrame();
        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(motionFrameLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionFrameLatches);

        return new Response<>(responseCode, motionFrame);
    }

    /**
     * Builds a 13-byte frame. Bytes 0–1 are 0x01C4, bytes 2–3 are the 0xAB01 command that
     * handleSettingFrame confirms, and byte 4 is the payload length 8 covering bytes 5–12.
     * parseActivityRemind reads the same layout back at the same offsets.
     */
    public Response<?> setActivityRemind(ActivityRemind remind) {
        responseCode = 408;

        boolean isEnable = remind.getEnable();

        byte[] mAllSendData = new byte[13];

        mAllSendData[0] = 0x01;
        mAllSendData[1] = (byte) 0xc4;
        mAllSendData[2] = (byte) 0xab;
        mAllSendData[3] = 0x01;
        mAllSendData[4] = 0x08;

        // Left at zero when disabled, because a new byte array starts filled with zeros.
        if (isEnable) {
            mAllSendData[5] = 0x01;
        }

        // The interval is split big-endian: 90 becomes 0x00 then 0x5A. Each later field keeps only
        // its low 8 bits.
        mAllSendData[6] = (byte) ((remind.getRemindInterval() >> 8) & 0xFF);//提醒间隔
        mAllSendData[7] = (byte) (remind.getRemindInterval() & 0xFF);

        mAllSendData[8] = (byte) (remind.getFromTimeHour() & 0xFF);//提醒开始区间
        mAllSendData[9] = (byte) (remind.getFromTimeMinute() & 0xFF);

        mAllSendData[10] = (byte) (remind.getToTimeHour() & 0xFF);//提醒结束区间
        mAllSendData[11] = (byte) (remind.getToTimeMinute() & 0xFF);

        mAllSendData[12] = (byte) (remind.getCyclePeriod() & 0xFF);//提醒周期

        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(activityRemindLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(activityRemindLatches);

        return new Response<>(responseCode);
    }

    /**
     * Uses the same header with command 0xAB04 and payload length 2: an enable byte followed by
     * the limit. The 0xAB04 case of handleSettingFrame confirms it.
     */
    public Response<?> setBloodOxygenRemind(BloodOxygenRemind remind) {
        responseCode = 408;

        boolean isEnable = remind.getEnable();
        int limit = remind.getLimit();

        byte[] mAllSendData = new byte[7];

        mAllSendData[0] = 0x01;
        mAllSendData[1] = (byte) 0xc4;
        mAllSendData[2] = (byte) 0xab;
        mAllSendData[3] = 0x04;
        mAllSendData[4] = 0x02;

        if (isEnable) {
            mAllSendData[5] = 0x01;
        }

        // The cast keeps only the low 8 bits, so a limit of 256 is sent as 0.
        mAllSendData[6] = (byte) limit;

        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(bloodOxygenLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bloodOxygenLatches);

        return new Response<>(responseCode);
    }

    /**
     * Sends a 13-byte query: header 0x01C5, command 0xAA01 or 0xAA04 depending on
     * DeviceModeJX.isHasFunction_2, length 8, then the start and end times as 4-byte big-endian
     * values. handleAckFrame handles the reply to either command and stores the last index.
     */
    public Response<MotionFrameIndex> getMotionFrameIndex(MotionFrameIndexRequest request) {
        responseCode = 408;
        motionFrameIndex = new MotionFrameIndex();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();

        byte[] mAllSendData = new byte[13];

        mAllSendData[0] = 0x01;
        mAllSendData[1] = (byte) 0xc5;
        mAllSendData[2] = (byte) 0xaa;
        if (DeviceModeJX.isHasFunction_2(131072)) {
            mAllSendData[3] = (byte) 0x04;
        } else {
            mAllSendData[3] = (byte) 0x01;
        }
        mAllSendData[4] = 0x08;

        //起始时间戳（4）+结束时间戳（4）
        mAllSendData[5] = (byte) (startTime >> 24 & 0xff);
        mAllSendData[6] = (byte) (startTime >> 16 & 0xff);
        mAllSendData[7] = (byte) (startTime >> 8 & 0xff);
        mAllSendData[8] = (byte) (startTime & 0xff);

        // The end time follows in bytes 9–12 in the same order as the start time; 0x12345678 is
        // written as 0x12, 0x34, 0x56, 0x78.
        mAllSendData[9] = (byte) (endTime >> 24 & 0xff);
        mAllSendData[10] = (byte) (endTime >> 16 & 0xff);
        mAllSendData[11] = (byte) (endTime >> 8 & 0xff);
        mAllSendData[12] = (byte) (endTime & 0xff);

        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(motionFrameIndexLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionFrameIndexLatches);

        return new Response<>(responseCode, motionFrameIndex);
    }

    /**
     * The 0xAB05 case of handleSettingFrame confirms this write. Each of the six pace values is
     * halved with integer division (7 gives 3) before formatting, and the pieces are joined in the
     * order shown.
     */
    public Response<?> setPaceZone(PaceZoneConfig config) {
        responseCode = 408;

        String strEasyRunPace = String.format("", config.getEasyRunPace() / 2);
        String strMarathonPace = String.format("", config.getMarathonPace() / 2);
        String strLacticAcidPace = String.format("", config.getLacticAcidPace() / 2);
        String strAnaerobicEndurancePace = String.format("", config.getAnaerobicEndurancePace() / 2);
        String strHighIntensityPace = String.format("", config.getHighIntensityPace() / 2);
        String strUpperHighIntensityPace = String.format("", config.getUpperHighIntensityPace() / 2);

        String mPackage = "" + strEasyRunPace + strMarathonPace + strLacticAcidPace +
                strAnaerobicEndurancePace + strHighIntensityPace + strUpperHighIntensityPace;

        SubPackageSender.getInstance().addSingle(mPackage);

        CountDownLatchUtil.getInstance().myWait(paceZoneLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(paceZoneLatches);

        return new Response<>(responseCode);
    }

    /**
     * The 0xAB06 case of handleSettingFrame confirms this write.
     */
    public Response<?> setPhoneState(PhoneState state) {
        responseCode = 408;

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(phoneStateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(phoneStateLatches);

        return new Response<>(responseCode);
    }

    /**
     * The reply comes through the 0xAA03 case of handleAckFrame, which fills the bean created
     * here.
     */
    public Response<StateFrameIndex> getStateFrameIndex(StateFrameIndex index) {
        responseCode = 408;
        stateFrameIndex = new StateFrameIndex();

        int startTime = index.getStartTime();
        int endTime = index.getEndTime();

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(stateFrameIndexLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateFrameIndexLatches);

        return new Response<>(responseCode, stateFrameIndex);
    }

    /**
     * The reply comes through the 0xAA02 case of handleAckFrame, which fills the bean created
     * here.
     */
    public Response<StatusFrameCount> getStatusFrameCount(StatusFrameCountRequest request) {
        responseCode = 408;
        statusFrameCount = new StatusFrameCount();

        int startTime = request.getStartTime();
        int endTime = request.getEndTime();

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(statusFrameCountLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(statusFrameCountLatches);

        return new Response<>(responseCode, statusFrameCount);
    }

    /**
     * A 6-byte frame with command 0xAB03, payload length 1 and the switch flag in byte 5. The
     * 0xAB03 case of handleSettingFrame confirms it.
     */
    public Response<?> setSciSleep(boolean isEnable) {
        responseCode = 408;

        byte[] mAllSendData = new byte[6];

        mAllSendData[0] = 0x01;
        mAllSendData[1] = (byte) 0xc4;
        mAllSendData[2] = (byte) 0xab;
        mAllSendData[3] = 0x03;
        mAllSendData[4] = 0x01;

        if (isEnable) {
            mAllSendData[5] = 0x01;//开关标识
        }

        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(sciSleepLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sciSleepLatches);

        return new Response<>(responseCode);
    }

    /**
     * Skips two header bytes, then reads 7-byte records: a 4-byte big-endian start in seconds, a
     * 2-byte duration in minutes and a one-byte sleep type. The summary start is the first
     * record's start, the summary end is the end of the last whole record, and the total is the
     * sum of durations. Trailing bytes that do not fill a record are ignored. Fewer than 2 bytes
     * returns an empty result and writes no file.
     */
    public final SciSleepData parseSciSleepData(File sleepFile, byte[] packetData) {
        SciSleepData sciSleepData = new SciSleepData();
        if (packetData == null || packetData.length < 2) {
            return sciSleepData;
        }
        byte sleepData1 = packetData[0];
        byte sleepData2 = packetData[1];
        byte[] bytes = new byte[packetData.length - 2];
        System.arraycopy(packetData, 2, bytes, 0, bytes.length);

        List<SciSleepData.SleepDetailData> sleepList = new ArrayList<>();
        int startTime = 0;
        int endTime = 0;
        int sleepTotalTime = 0;
        for (int i = 0; i + 7 <= bytes.length; i = i + 7) {
            SciSleepData.SleepDetailData mSleepData = new SciSleepData.SleepDetailData();
            int sleepItemTime = (bytes[i + 0] & 0xFF) << 24 | (bytes[i + 1] & 0xFF) << 16 | (bytes[i + 2] & 0xFF) << 8 | bytes[i + 3] & 0xFF;
            int duration = (bytes[i + 4] & 0xFF) << 8 | bytes[i + 5] & 0xFF;
            int sleepQuality = bytes[i + 6] & 0xFF;
            // A record that starts at 1000 with duration 30 ends at 1000 + 30 * 60 = 2800.
            int end = sleepItemTime + duration * 60;
            mSleepData.setStartTime(sleepItemTime);
            mSleepData.setEndTime(end);
            mSleepData.setSleepTime(duration);
            mSleepData.setSleepType(sleepQuality);
            sleepList.add(mSleepData);
            if (i == 0) {
                startTime = sleepItemTime;
            }
            // True only for the last whole record. With 16 record bytes, records start at 0 and 7,
            // and at i = 7 the test 21 > 16 holds.
            if (i + 14 > bytes.length) {
                endTime = end;
            }
            sleepTotalTime = sleepTotalTime + duration;
        }
        sciSleepData.setStartTime(startTime);
        sciSleepData.setEndTime(endTime);
        sciSleepData.setSleepTotalTime(sleepTotalTime);
        sciSleepData.setSleepDetailList(sleepList);

        // The file gets a 48-byte header. Bytes 2–3 carry the two header bytes from the payload,
        // bytes 0–1 and 4–7 hold fixed values, and bytes 8–47 stay zero. The records follow
        // unchanged.
        byte[] bytes1 = new byte[6 + 42];
        bytes1[0] = 0x00;
        bytes1[1] = 0x00;
        bytes1[2] = sleepData1;
        bytes1[3] = sleepData2;
        bytes1[4] = 0x00;
        bytes1[5] = 0x07;
        bytes1[6] = 0x00;
        bytes1[7] = 0x02;
        bytes = ByteDataUtil.getInstance().copyTwoArrays(bytes1, bytes);
        // Written even when no whole record was found, as long as a file was supplied, because the
        // header alone is never empty.
        writeSleepFile(sleepFile, bytes);

        return sciSleepData;

    }

    /**
     * Reads a 2-byte big-endian frame index, then 7-byte items: a type, a 4-byte start and a
     * 2-byte duration in minutes. Each item's end time is start + duration * 60, so 30 minutes
     * adds 1800. An incomplete trailing item is dropped.
     */
    public final StateFrameData parseStateFrameData(byte[] packetData) {
        StateFrameData stateFrameData = new StateFrameData();
        if (packetData == null || packetData.length < 2) {
            return stateFrameData;
        }
        int frameIndex = (packetData[0] << 8 & 0xFF00) | packetData[1] & 0xFF;
        stateFrameData.setFrameIndex(frameIndex);

        List<StateFrameData.StateDataItem> list = new ArrayList<>();
        //当前状态标识（1）+ 事件开始时间戳（4）+ 持续时间（2）*
        for (int i = 2; i + 7 <= packetData.length; ) {
            StateFrameData.StateDataItem mStateFrameModel = new StateFrameData.StateDataItem();
            int motionType = packetData[i + 0] & 0xFF;
            int startTime = (packetData[i + 1] & 0xFF) << 24 | (packetData[i + 2] & 0xFF) << 16 |
                    (packetData[i + 3] & 0xFF) << 8 | packetData[i + 4] & 0xFF;
            int duration = (packetData[i + 5] & 0xFF) << 8 | packetData[i + 6] & 0xFF;

            i = i + 7;
            int endTime = startTime + duration * 60;

            mStateFrameModel.setMotionType(motionType);
            mStateFrameModel.setStartTime(startTime);
            mStateFrameModel.setEndTime(endTime);
            list.add(mStateFrameModel);
        }
        stateFrameData.setStateDataList(list);
        LogUtils.i("analyStateFrameData StateFrameData =" + new Gson().toJson(stateFrameData));
        return stateFrameData;
    }

    /**
     * Clears the previous download's file, buffer and result, stores the callback for the 0xAA04
     * branch of handleDataFrame, sends the request and waits on sleepLatches. The future is marked
     * done only after that wait, so callers receive it already completed.
     */
    public Future<?> requestSciSleepFile(SciSleepFileRequest request, FileService.MultiCallback callback) {
        this.callback = callback;
        sleepFile = null;
        sleepDataBuffer = new byte[0];
        sciSleepData = new SciSleepData();
        FutureImpl future = new FutureImpl();

        int startTime = request.getStartTime();
        int endTime = request.getEndTime();

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(sleepLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sleepLatches);

        future.setDone(true);

        return future;
    }

    /**
     * Turns one motion frame into per-minute records appended to the three caller lists. Each
     * item's offset is in minutes from the frame start, so offset 5 gives a slot starting 300
     * seconds after the frame start and ending 60 seconds later. A record is made only when its
     * key value is nonzero: blood oxygen for oxygen, any of calorie, distance or step for steps,
     * and average heart rate for heart rate.
     */
    public final void addMotionFrameItems(MotionFrame motionFrame, List<FitnessOxygenData> oxygenDataList,
                                          List<FitnessHeartRateData> heartDataList, List<FitnessStepData> stepDataList) {
        if (motionFrame == null || motionFrame.getFrameItemList() == null) {
            return;
        }
        int frameStartTime = motionFrame.getStartTime();
        List<FitnessOxygenData> oxygenList = new ArrayList<>();
        List<FitnessHeartRateData> heartRateList = new ArrayList<>();
        List<FitnessStepData> stepList = new ArrayList<>();
        for (MotionFrame.FrameItem frameItem : motionFrame.getFrameItemList()) {
            int offset = frameItem.getOffset();
            int startTime = offset * 60 + frameStartTime;
            int endTime = startTime + 60;

            String strDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(startTime * 1000L));
            String calendar = strDate.split(" ")[0].replace("-", "");
            MotionFrame.Content content = frameItem.getContent();
            if (content.getBloodOxygen() != 0) {
                FitnessOxygenData oxygenData = new FitnessOxygenData();
                oxygenData.setCalendarTime(strDate);
                oxygenData.setCalendar(calendar);
                oxygenData.setTime(offset);
                oxygenData.setOxygenValue(content.getBloodOxygen());
                oxygenList.add(oxygenData);
            }
            if (content.getCalorie() != 0 || content.getDistance() != 0 || content.getStep() != 0) {
                FitnessStepData stepData = new FitnessStepData();
                stepData.setCalendarTime(strDate);
                stepData.setCalendar(calendar);
                stepData.setTime(offset);
                stepData.setStartTime(startTime);
                stepData.setEndTime(endTime);
                stepData.setCalories(content.getCalorie());
                stepData.setStep(content.getStep());
                stepData.setDistance(content.getDistance());
                stepData.setOffset(offset);
                stepList.add(stepData);
            }
            if (content.getHeartRateAvg() != 0) {
                FitnessHeartRateData heartRateData = new FitnessHeartRateData();
                heartRateData.setCalendarTime(strDate);
                heartRateData.setCalendar(calendar);
                heartRateData.setTime(offset);
                heartRateData.setStartTime(startTime);
                // 无实时心率时取静息心率
                int rate = content.getDynamicHeartRate();
                // Uses the resting heart rate when no dynamic value was recorded, so rate is 0
                // only when both are 0.
                if (rate == 0) {
                    rate = content.getRestingHeartRate();
                }
                heartRateData.setRate(rate);
                heartRateData.setHeartRateMax(content.getHeartRateMax());
                heartRateData.setHeartRateMin(content.getHeartRateMin());
                heartRateData.setRestingHeartRate(content.getRestingHeartRate());
                heartRateData.setDynamicHeartRate(content.getDynamicHeartRate());
                heartRateData.setHeartRateAvg(content.getHeartRateAvg());
                heartRateData.setRestingHeartRateV2(content.getRestingHeartRateV2());
                heartRateData.setRestingHeartRateV3(content.getRestingHeartRateV3());
                LogUtils.d("" + new Gson().toJson(heartRateData));
                heartRateList.add(heartRateData);
            }
        }
        // Records are gathered locally and appended to each caller list only when at least one was
        // made.
        if (oxygenList.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 血氧数据 ==  " + oxygenList.size() + "," + new Gson().toJson(oxygenList));
            oxygenDataList.addAll(oxygenList);
        }
        if (heartRateList.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 心率数据 ==  " + heartRateList.size() + "," + new Gson().toJson(heartRateList));
            heartDataList.addAll(heartRateList);
        }
        if (stepList.size() > 0) {
            LogUtils.d("同步--得到的数据 插入 日常步数数据 ==  " + stepList.size() + "," + new Gson().toJson(stepList));
            stepDataList.addAll(stepList);
        }
    }

    /**
     * Turns the last downloaded SciSleepData into SleepData grouped by session, after SleepUtils
     * checks and merges the data in place. Records build up in sleepDataList. Type 7 clears the
     * list and starts a new group. Type 8 closes the group by copying every record collected so
     * far into sleepList with a shared calendar day and snooze flag. Records after the last type 8
     * are not copied.
     */
    public final void buildSleepList(List<SleepData> sleepList) {
        SciSleepData sciSleepData = getSciSleepData();
        LogUtils.i("FitnessProcessing--", "下载科学睡眠 睡眠原始数据 = " + new Gson().toJson(sciSleepData));
        List<SleepData> sleepDataList = new ArrayList<>();
        if (sciSleepData != null && sciSleepData.getSleepDetailList() != null) {

            SleepUtils.checkSleepIntegrity(sciSleepData);
            SleepUtils.sleepHandleMerge(sciSleepData);
            for (SciSleepData.SleepDetailData sleepDetailData : sciSleepData.getSleepDetailList()) {
                int startTime = sleepDetailData.getStartTime();
                // For type 7 only the formatted calendarTime and the minute of day use a time one
                // second earlier. setStartTime below still gets the original start.
                if (sleepDetailData.getSleepType() == 7) {
                    startTime -= 1;
                }
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String strDate = df.format(new Date(startTime * 1000L));
                int h = df.getCalendar().get(Calendar.HOUR_OF_DAY);
                int m = df.getCalendar().get(Calendar.MINUTE);
                String[] split = strDate.split(" ");
                boolean isDeleteData = false;
                String calendar = split[0].replace("-", "");

                SleepData sleepData = new SleepData();
                sleepData.setCalendarTime(strDate);
                sleepData.setTime(h * 60 + m);
                sleepData.setStartTime(sleepDetailData.getStartTime());
                sleepData.setEndTime(sleepDetailData.getEndTime());
                sleepData.setSleepType(sleepDetailData.getSleepType());
                sleepData.setSleepTime(sleepDetailData.getSleepTime());

                sleepDataList.add(sleepData);
                if (sleepDetailData.getSleepType() == 7) {
                    sleepDataList.clear();
                    sleepDataList.add(sleepData);
                } else if (sleepDetailData.getSleepType() == 8 && sleepDataList.size() > 0) {
                    int sleepTotalTime = 0;
                    for (SleepData sleepData2 : sleepDataList) {
                        sleepTotalTime += sleepData2.getSleepTime();
                    }
                    // A group whose sleepTime values add up to less than 180 is marked through
                    // setSnooze.
                    if (sleepTotalTime < 180) {
                        isDeleteData = true;
                    }
                    // Uses the local hour and minute of the closing type 8 record. A close at
                    // 20:00 keeps the calendar day; a close at 20:01 or later replaces it with
                    // CalendarUtils.getDateStr(calendar, 1).
                    if (h > 20 || (h == 20 && m > 0)) {
                        calendar = CalendarUtils.getDateStr(calendar, 1);
                    }
                    for (SleepData sleepData1 : sleepDataList) {
                        sleepData1.setCalendar(calendar);
                        sleepData1.setSnooze(isDeleteData);
                        sleepList.add(sleepData1);
                    }
                }
                sleepList.size();
            }
            LogUtils.i("FitnessProcessing--", "下载科学睡眠文件  完成后 拿到睡眠数据  " + new Gson().toJson(sleepList));
        }
    }

    /**
     * 设置运动步数目标等信息
     */
    public final byte[] buildMotionGoalBytes(MotionGoalConfig goalConfig) {
        String type = String.format("", goalConfig.getMotionType());
        String goalType = String.format("", goalConfig.getGoalType());
        String goalStep = String.format("", goalConfig.getGoalStep());
        String goalCalories = String.format("", goalConfig.getGoalCalorie());
        String goalDistance = String.format("", goalConfig.getGoalDistance());
        String goalTime = String.format("", goalConfig.getGoalDuration());

        // The fields are joined in the order shown, and GBUtils.hexStringToBytes turns the joined
        // text into the payload that setMotionGoal sends.
        String mPackage = "" + type + goalType + goalStep + goalCalories + goalDistance + goalTime;

        byte[] bytes = GBUtils.getInstance().hexStringToBytes(mPackage);
        return bytes;
    }

    /**
     * 修改用户体征信息
     */
    public final byte[] buildUserPhysicalBytes(UserPhysicalInfo userPhysicalConfig) {
        String strAge = String.format("", userPhysicalConfig.getAge());
        String strBirthYear = String.format("", userPhysicalConfig.getYear());
        String strBirthMonth = String.format("", userPhysicalConfig.getMonth());
        String strBirthDay = String.format("", userPhysicalConfig.getDay());
        String strGender = String.format("", userPhysicalConfig.getGender());
        String strHigh = String.format("", userPhysicalConfig.getHeight());
        String strMaximalOxygenUptake = String.format("",
                userPhysicalConfig.getMaximalOxygenUptake());
        String strOxygenUTime = String.format("",
                userPhysicalConfig.getMaximalOxygenUptakeTime());
        String strRunStepLength = String.format("",
                userPhysicalConfig.getRunStepLength());
        String strWalkStepLength = String.format("",
                userPhysicalConfig.getWalkStepLength());
        String strWeight = String.format("", userPhysicalConfig.getWeight());

        // The eleven fields are joined in the order shown, and GBUtils.hexStringToBytes turns the
        // joined text into the payload that setUserPhysicalInfo sends.
        String mPackage = "" + strAge + strBirthYear + strBirthMonth
                + strBirthDay + strGender + strHigh + strMaximalOxygenUptake
                + strOxygenUTime + strRunStepLength + strWalkStepLength
                + strWeight;
        byte[] bytes = GBUtils.getInstance().hexStringToBytes(mPackage);
        return bytes;
    }

    /**
     * Reads the value of a reply whose byte 4 gives the number of value bytes that follow, read
     * big-endian from index 5. A count of 2 with bytes 0x01 0x2C gives 300. A count above 4 still
     * reads only 4 bytes, and a count of 0 gives 0.
     */
    public final int readVarInt(byte[] bytes) {
        if (bytes == null || bytes.length < 5) {
            return 0;
        }
        // The frame must hold 5 + n bytes for a declared count n, with n capped at 4; a count of 2
        // needs at least 7 bytes. A shorter frame returns 0, which looks the same as a real value
        // of 0.
        if (bytes.length < 5 + Math.min(bytes[4] & 0xff, 4)) {
            return 0;
        }
        int dataLen = 0;
        // bytes[4] 为数值所占字节数，数值按大端序读取
        switch (bytes[4] & 0xff) {
            case 0:
                dataLen = 0;
                break;
            case 1:
                dataLen = bytes[5] & 0xff;
                break;
            case 2:
                dataLen = (bytes[5] & 0xff) << 8 | (bytes[6] & 0xff);
                break;
            case 3:
                dataLen = (bytes[5] & 0xff) << 16 | (bytes[6] & 0xff) << 8 | (bytes[7] & 0xff);
                break;
            default:
                dataLen = (bytes[5] & 0xff) << 24 | (bytes[6] & 0xff) << 16 | (bytes[7] & 0xff) << 8 | (bytes[8] & 0xff);
                break;
        }
        return dataLen;
    }

    /**
     * Decodes one per-minute record. Byte 0 is skipped, bytes 1–4 hold a big-endian timestamp, and
     * then come a flag mask and the values it announces. The mask is little-endian and variable in
     * length: a byte of 128 or more means another mask byte follows, up to four. If the fourth
     * byte is also 128 or more, a second mask of the same form follows for codes 33 to 64.
     */
    public MotionCurrentMinute parseMotionCurrentMinute(byte[] packetData) {
        MotionCurrentMinute motionCurrentMinute = new MotionCurrentMinute();
        if (packetData == null || packetData.length == 0) {
            return motionCurrentMinute;
        }
        //1.解析分钟时间戳
        int index = 1;
        int mutTime = (packetData[index] & 0xFF) << 24 | (packetData[index + 1] & 0xFF) << 16 |
                (packetData[index + 2] & 0xFF) << 8 | packetData[index + 3] & 0xFF;
        index += 4;
        motionCurrentMinute.setTimesStamp(mutTime);
        //2.解析功能标识
        boolean isAddByte = false;
        int functionType;
        // A first mask byte of 0x45 is below 128, so the mask is one byte long, with bits 0, 2 and
        // 6 set.
        if ((packetData[index] & 0xFF) >= 128) {
            if ((packetData[index + 1] & 0xFF) >= 128) {
                if ((packetData[index + 2] & 0xFF) >= 128) {
                    functionType = (packetData[index + 3] & 0xFF) << 24 | (packetData[index + 2] & 0xFF) << 16 |
                            (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                    if ((packetData[index + 3] & 0xFF) >= 128) {
                        isAddByte = true;
                        LogUtils.e("功能位占 4 个字节以上");
                    } else {
                        LogUtils.e("功能位占 4 个字节");
                    }
                    index += 4;
                } else {
                    functionType = (packetData[index + 2] & 0xFF) << 16 | (packetData[index + 1] & 0xFF) << 8 |
                            packetData[index] & 0xFF;
                    index += 3;

                    LogUtils.e("功能位占 3 个字节");
                }
            } else {
                functionType = (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                index += 2;

                LogUtils.e("功能位占 2 个字节");
            }
        } else {
            functionType = packetData[index] & 0xFF;
            index += 1;

            LogUtils.e("功能位占 1 个字节");
        }
        int extDataType = 0;
        if (isAddByte) {
            if ((packetData[index] & 0xFF) >= 128) {
                if ((packetData[index + 1] & 0xFF) >= 128) {
                    if ((packetData[index + 2] & 0xFF) >= 128) {
                        extDataType = (packetData[index + 3] & 0xFF) << 24 | (packetData[index + 2] & 0xFF) << 16 |
                                (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                        index += 4;

                        LogUtils.e("功能位占 8 个字节");
                    } else {
                        extDataType = (packetData[index + 2] & 0xFF) << 16 | (packetData[index + 1] & 0xFF) << 8 |
                                packetData[index] & 0xFF;
                        index += 3;

                        LogUtils.e("功能位占 7 个字节");
                    }
                } else {
                    extDataType = (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                    index += 2;
                    LogUtils.e("功能位占 6 个字节");
                }
            } else {
                extDataType = packetData[index] & 0xFF;
                index += 1;
                LogUtils.e("功能位占 5 个字节");
            }
        }

        // Bit i-1 maps to code i, and every eighth bit is skipped because it is the continuation
        // flag; this is why codes 8, 16, 24 and 32 never appear. The 0x45 mask gives codes 1, 3
        // and 7, which read one step byte, two distance bytes and one heart-rate byte.
        List<Integer> typeList = new ArrayList<>();
        for (int i = 1; i <= 32; i++) {
            if ((i % 8) != 0) {
                int va = (int) Math.pow(2, i - 1);
                if ((functionType & va) == va) {
                    typeList.add(i);
                }
            }
        }
        if (isAddByte) {
            for (int i = 33; i <= 64; i++) {
                if ((i % 8) != 0) {
                    // Extended codes reuse bit positions 0 to 31 of the second mask, so code 33 is
                    // bit 0 of extDataType.
                    int va = (int) Math.pow(2, ((i - 1) % 32));
                    if ((extDataType & va) == va) {
                        typeList.add(i);
                    }
                }
            }
        }
        // Each value's width depends on its code, so codes must be read in ascending order to keep
        // index aligned. A code with no case is treated as two bytes wide and skipped after
        // logging.
        for (int i = 0; i < typeList.size(); i++) {
            int functionCode = typeList.get(i);
            switch (functionCode) {
                case 1:
                    int step = packetData[index] & 0XFF;
                    motionCurrentMinute.setStep(step);
                    index += 1;
                    break;
                case 2:
                    int calorie = packetData[index] & 0XFF;
                    motionCurrentMinute.setCalorie(calorie);
                    index += 1;
                    break;
                case 3:
                    int distance = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                    index += 2;
                    motionCurrentMinute.setDistance(distance);
                    // Values over 1000 are logged but still stored.
                    if (distance > 1000) {
                        LogUtils.e("distance data error = " + distance);
                    }
                    break;
                case 4:
                    int restingHeartRate = packetData[index] & 0xFF;
                    motionCurrentMinute.setRestingHeartRate(restingHeartRate);
                    index += 1;
                    break;
                case 5:
                    int heartRateMax = packetData[index] & 0xFF;
                    motionCurrentMinute.setHeartRateMax(heartRateMax);
                    index += 1;
                    break;
                case 6:
                    int heartRateMin = packetData[index] & 0xFF;
                    motionCurrentMinute.setHeartRateMin(heartRateMin);
                    index += 1;
                    break;
                case 7:
                    int realTimeHeartRate = packetData[index] & 0xFF;
                    motionCurrentMinute.setDynamicHeartRate(realTimeHeartRate);
                    index += 1;
                    break;
                case 9:
                    int bloodOxygen = packetData[index] & 0XFF;
                    motionCurrentMinute.setBloodOxygen(bloodOxygen);
                    index += 1;
                    break;
                case 10:
                    int restingHeartRateV2 = packetData[index] & 0XFF;
                    motionCurrentMinute.setRestingHeartRateV2(restingHeartRateV2);
                    index += 1;
                    break;
                case 11:
                    int height = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                    index += 2;
                    motionCurrentMinute.setHeight(height);
                    break;
                case 12:
                    int heartRateAvg = packetData[index] & 0xFF;
                    motionCurrentMinute.setHeartRateAvg(heartRateAvg);
                    index += 1;
                    break;
                case 13:
                    int restingHeartRateV3 = packetData[index] & 0XFF;
                    motionCurrentMinute.setRestingHeartRateV3(restingHeartRateV3);
                    index += 1;
                    break;
                case 17:
                    int systolicPressure = packetData[index] & 0xFF;
                    int diastolicPressure = packetData[index + 1] & 0xFF;
                    index += 2;
                    motionCurrentMinute.setSystolicPressure(systolicPressure);
                    motionCurrentMinute.setDiastolicPressure(diastolicPressure);
                    break;
                case 18:
                    int emotionStatus = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                    index += 2;
                    motionCurrentMinute.setEmotionStatus(emotionStatus);
                    break;
                default:
                    int defaultValue = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                    LogUtils.d("进入 + 2  functionType = " + functionCode + ",值是 value = " + defaultValue);
                    index += 2;
                    break;
            }
        }
        LogUtils.d("MotionCurrentMinute = " + new Gson().toJson(motionCurrentMinute));
        return motionCurrentMinute;
    }

    /**
     * Empties contactBuffer and waits for the 0xAAAA stream in handleContactFrame, which parses
     * the joined summary into motionSummary.
     */
    public Response<MotionSummary> getMotionSummary() {
        responseCode = 408;
        contactBuffer = new byte[0];
        motionSummary = new MotionSummary();

        SubPackageSender.getInstance().addSingle(new byte[]{});

        CountDownLatchUtil.getInstance().myWait(motionSummaryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionSummaryLatches);

        return new Response<>(responseCode, motionSummary);
    }

    /**
     * Clears statusFrameBuffer so that the frame parsed at the 0xAA02 end marker in
     * handleDataFrame holds only this request's packets.
     */
    public Response<StatusFrame> getStatusFrame(int startTime, int endTime, int index) {
        LogUtils.e("这个startTime 和endTime用7.12传入的时间戳");
        responseCode = 408;
        statusFrameBuffer = new byte[0];
        statusFrame = new StatusFrame();

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(statusFrameLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(statusFrameLatches);

        return new Response<>(responseCode, statusFrame);
    }

    /**
     * Parses a nested tagged block. Flag 1 is calorie, 2 distance, 3 elevation, 4 sleep time and 5
     * step. Other flags are ignored, and fields left unset keep the bean's defaults.
     */
    public final MotionSummary.MotionDetail parseMotionDetail(int offset, int flagLength, int lengthSize, byte[] packetData) {
        List<DevicePacketDataInfo> allData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, packetData);
        MotionSummary.MotionDetail motionDetail = new MotionSummary.MotionDetail();
        for (int i = 0; i < allData.size(); i++) {
            int type = allData.get(i).getFlag();
            int sectionSize = allData.get(i).getLength();
            byte[] dataValue = allData.get(i).getPacketData();
            int packetValue = allData.get(i).getPacketValue();
            switch (type) {
                case 1:
                    motionDetail.setCalorie(packetValue);
                    break;
                case 2:
                    motionDetail.setDistance(packetValue);
                    break;
                case 3:
                    motionDetail.setElevation(packetValue);
                    break;
                case 4:
                    motionDetail.setSleepTime(packetValue);
                    break;
                case 5:
                    motionDetail.setStep(packetValue);
                    break;

            }
        }
        return motionDetail;
    }

    /**
     * Asks for the last motion-frame index in the time range, then requests frames 0 up to that
     * index minus one and merges each successful frame into the step, heart-rate and oxygen lists.
     * A failed frame is skipped and the loop goes on. The returned code is whatever the last
     * request left in responseCode, so when the index is 0 it is the result of the index request.
     */
    public Response<FitnessData> getFitnessData(int startTime, int endTime) {
        responseCode = 408;
        FitnessData fitnessData = new FitnessData();

        ArrayList<FitnessOxygenData> oxygenDataList = new ArrayList<>();
        ArrayList<FitnessHeartRateData> heartDataList = new ArrayList<>();
        ArrayList<FitnessStepData> stepDataList = new ArrayList<>();

        MotionFrameIndexRequest indexRequest = new MotionFrameIndexRequest();
        indexRequest.setStartTime(startTime);
        indexRequest.setEndTime(endTime);

        Response<MotionFrameIndex> indexResponse = getMotionFrameIndex(indexRequest);
        if (indexResponse.isSuccess()) {
            MotionFrameIndex indexData = indexResponse.getData();
            LogUtils.d("同步--血氧心率 index值为 = " + indexData.getLastIndex());
            for (int i = 0; i < indexData.getLastIndex(); i++) {
                Response<MotionFrame> frameResponse = getMotionFrame(startTime, endTime, i);
                if (frameResponse.isSuccess()) {
                    LogUtils.d("同步--血氧心率 getData = " + new Gson().toJson(frameResponse.getData()));

                    addMotionFrameItems(frameResponse.getData(), oxygenDataList, heartDataList, stepDataList);
                }
            }
        }
        fitnessData.setStepData(stepDataList);
        fitnessData.setHeartRateData(heartDataList);
        fitnessData.setOxygenData(oxygenDataList);
        LogUtils.d("同步--fitnessData = " + new Gson().toJson(fitnessData));

        return new Response<>(responseCode, fitnessData);
    }

    /**
     * Clears stateFrameBuffer and waits for the 0xAA03 stream in handleDataFrame, which replaces
     * stateFrameData when the end marker arrives.
     */
    public Response<StateFrameData> getStateFrame(int startTime, int endTime, int index) {
        LogUtils.e("这个startTime 和endTime用7.31传入的时间戳");
        responseCode = 408;
        stateFrameBuffer = new byte[0];
        stateFrameData = new StateFrameData();

        byte[] mAllSendData = {};
        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(stateFrameLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateFrameLatches);

        return new Response<>(responseCode, stateFrameData);
    }

    /**
     * 设置运动目标
     */
    public Response<?> setMotionGoal(MotionGoalConfig config) {
        configType = 0x01;
        byte[] mAllSendData = buildMotionGoalBytes(config);
        // A null payload returns 701 without sending or waiting.
        if (mAllSendData == null) {
            return new Response<>(701);
        }
        responseCode = 408;
        sendData = mAllSendData;
        LogUtils.i("mAllSendData.length() =" + sendData.length);

        sendRetryCount = 0;
        sendPending = false;
        // Sent as a sub-package with data type typeMotionGoal and command 0xABAB.
        // handleContactFrame recognises both in the confirmation and signals goalLatches.
        SubPackageSender.getInstance().addSubPackage(typeMotionGoal, 0xABAB, sendData);

        CountDownLatchUtil.getInstance().myWait(goalLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(goalLatches);

        return new Response<>(responseCode);
    }

    /**
     * Follows the same flow as setMotionGoal, using data type typeUserPhysical, and
     * handleContactFrame signals userInfoLatches. This payload is not stored in sendData.
     */
    public Response<?> setUserPhysicalInfo(UserPhysicalInfo info) {
        configType = 0x02;
        byte[] mAllSendData = buildUserPhysicalBytes(info);
        if (mAllSendData == null) {
            return new Response<>(701);
        }
        responseCode = 408;
        LogUtils.i("mAllSendData.length() =" + mAllSendData.length);
        sendRetryCount = 0;
        sendPending = false;

        SubPackageSender.getInstance().addSubPackage(typeUserPhysical, 0xABAB, mAllSendData);

        CountDownLatchUtil.getInstance().myWait(userInfoLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(userInfoLatches);

        return new Response<>(responseCode);
    }

    /**
     * A 6-byte frame with command 0xAB02 and the enable flag in byte 5. The 0xAB02 case of
     * handleSettingFrame confirms it.
     */
    public Response<?> setContinuousBloodOxygen(boolean isEnable) {
        responseCode = 408;

        byte[] mAllSendData = new byte[6];

        mAllSendData[0] = 0x01;
        mAllSendData[1] = (byte) 0xc4;
        mAllSendData[2] = (byte) 0xab;
        mAllSendData[3] = 0x02;
        mAllSendData[4] = 0x01;

        if (isEnable) {
            mAllSendData[5] = 0x01;
        }

        SubPackageSender.getInstance().addSingle(mAllSendData);

        CountDownLatchUtil.getInstance().myWait(continuousBloodOxygenLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(continuousBloodOxygenLatches);

        return new Response<>(responseCode);
    }

    /**
     * Uses the same layout as parseStateFrameData, but each item keeps its raw duration in minutes
     * instead of an end time.
     */
    public final StatusFrame parseStatusFrame(byte[] packetData) {
        StatusFrame statusFrame = new StatusFrame();
        if (packetData == null || packetData.length < 2) {
            return statusFrame;
        }
        statusFrame.setIndex((packetData[0] << 8 & 0xFF00) | packetData[1] & 0xFF);

        List<StatusFrame.FrameItem> list = new ArrayList<>();
        //状态标识（1）+ 开始时间戳（4）+ 持续时间（2）
        for (int i = 2; i + 7 <= packetData.length; i = i + 7) {
            StatusFrame.FrameItem frameItem = new StatusFrame.FrameItem();
            int status = packetData[i + 0] & 0xFF;
            int startTime = (packetData[i + 1] & 0xFF) << 24 | (packetData[i + 2] & 0xFF) << 16 |
                    (packetData[i + 3] & 0xFF) << 8 | packetData[i + 4] & 0xFF;
            int duration = (packetData[i + 5] & 0xFF) << 8 | packetData[i + 6] & 0xFF;
            frameItem.setStatus(status);
            frameItem.setStartTime(startTime);
            frameItem.setDuration(duration);
            list.add(frameItem);
        }
        statusFrame.setFrameItems(list);
        LogUtils.i("analystatusFrame StatusFrame =" + new Gson().toJson(statusFrame));
        return statusFrame;
    }

    /**
     * Creates the file when it is missing and overwrites any existing content, because
     * FileOutputStream opens the file without append. IO errors are printed and not rethrown, so a
     * failed write shows only in the log output, along with the resulting length.
     */
    public final void writeSleepFile(File outFile, byte[] byteData) {
        if (outFile == null || byteData == null || byteData.length == 0)
            return;
        LogUtils.i("writeFile eists=" + outFile.exists() + ",outFile=" + outFile);
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(outFile);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            bos.write(byteData);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogUtils.i("outFile.length() =" + outFile.length());
    }

    /**
     * Decodes a motion frame: a 2-byte index and a 4-byte start time, then items until the data
     * ends. Each item is a 2-byte minute offset, a flag mask in the same variable form as
     * parseMotionCurrentMinute, and one value for each set code in ascending order. itemLen counts
     * bytes from itemStart and ends as the item's length, so the loop steps directly to the next
     * item. A truncated item throws, and the 0xAA01 branch of handleDataFrame catches it.
     */
    public MotionFrame parseMotionFrame(byte[] packetData) {
        List<MotionFrame.FrameItem> frameItemList = new ArrayList<>();
        MotionFrame motionFrame = new MotionFrame();
        if (packetData == null || packetData.length == 0) {
            return motionFrame;
        }
        int frameIndex = (packetData[0] & 0xFF) << 8 | packetData[1] & 0xFF;
        int frameStartTime = (packetData[2] & 0xFF) << 24 | (packetData[3] & 0xFF) << 16 |
                (packetData[4] & 0xFF) << 8 | packetData[5] & 0xFF;
        motionFrame.setIndex(frameIndex);
        motionFrame.setStartTime(frameStartTime);
        LogUtils.d("mMotionFrame frameIndex =" + frameIndex + ",startTime = " + frameStartTime);

        // itemLen 为当前条目已解析的字节数，条目解析完后即为条目长度
        int itemLen;
        for (int itemStart = 6; itemStart < packetData.length; itemStart += itemLen) {
            int offset = (packetData[itemStart] & 0xFF) << 8 | packetData[itemStart + 1] & 0xFF;
            if (offset > 1440) {
                LogUtils.e("offset error = " + offset);
            }
            int index = itemStart + 2;
            boolean isAddByte = false;
            int functionType;
            if ((packetData[index] & 0xFF) >= 128) {
                if ((packetData[index + 1] & 0xFF) >= 128) {
                    if ((packetData[index + 2] & 0xFF) >= 128) {
                        functionType = (packetData[index + 3] & 0xFF) << 24 | (packetData[index + 2] & 0xFF) << 16 |
                                (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                        if ((packetData[index + 3] & 0xFF) >= 128) {
                            isAddByte = true;
                            LogUtils.e("功能位占 4 个字节以上");
                        } else {
                            LogUtils.e("功能位占 4 个字节");
                        }
                        itemLen = 6;
                    } else {
                        functionType = (packetData[index + 2] & 0xFF) << 16 | (packetData[index + 1] & 0xFF) << 8 |
                                packetData[index] & 0xFF;
                        LogUtils.e("功能位占 3 个字节");
                        itemLen = 5;
                    }
                } else {
                    functionType = (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                    LogUtils.e("功能位占 2 个字节");
                    itemLen = 4;
                }
            } else {
                functionType = packetData[index] & 0xFF;
                LogUtils.e("功能位占 1 个字节");
                // itemLen starts as 2 offset bytes plus the mask bytes, which gives 3 for a
                // one-byte mask and up to 6 for a four-byte mask.
                itemLen = 3;
            }
            int extDataType = 0;
            if (isAddByte) {
                index = itemStart + itemLen;
                if ((packetData[index] & 0xFF) >= 128) {
                    if ((packetData[index + 1] & 0xFF) >= 128) {
                        if ((packetData[index + 2] & 0xFF) >= 128) {
                            extDataType = (packetData[index + 3] & 0xFF) << 24 | (packetData[index + 2] & 0xFF) << 16 |
                                    (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                            itemLen += 4;
                            LogUtils.e("功能位占 8 个字节");
                        } else {
                            extDataType = (packetData[index + 2] & 0xFF) << 16 | (packetData[index + 1] & 0xFF) << 8 |
                                    packetData[index] & 0xFF;
                            itemLen += 3;
                            LogUtils.e("功能位占 7 个字节");
                        }
                    } else {
                        extDataType = (packetData[index + 1] & 0xFF) << 8 | packetData[index] & 0xFF;
                        itemLen += 2;
                        LogUtils.e("功能位占 6 个字节");
                    }
                } else {
                    extDataType = packetData[index] & 0xFF;
                    itemLen += 1;
                    LogUtils.e("功能位占 5 个字节");
                }
            }

            List<Integer> typeList = new ArrayList<>();
            for (int i = 1; i <= 32; i++) {
                if ((i % 8) != 0) {
                    int va = (int) Math.pow(2, i - 1);
                    if ((functionType & va) == va) {
                        typeList.add(i);
                    }
                }
            }
            if (isAddByte) {
                for (int i = 33; i <= 64; i++) {
                    if ((i % 8) != 0) {
                        int va = (int) Math.pow(2, ((i - 1) % 32));
                        if ((extDataType & va) == va) {
                            typeList.add(i);
                        }
                    }
                }
            }

            MotionFrame.FrameItem frameItem = new MotionFrame.FrameItem();
            MotionFrame.Content content = new MotionFrame.Content();
            frameItem.setOffset(offset);
            for (int i = 0; i < typeList.size(); i++) {
                int functionCode = typeList.get(i);
                // Every value is read at itemStart + itemLen, so each case must increase itemLen
                // by exactly the bytes it used. For an item at 6 with mask 0x03, step is read at 9
                // and calorie at 10, giving itemLen 5 and the next item at 11.
                index = itemStart + itemLen;
                switch (functionCode) {
                    case 1:
                        content.setStep(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 2:
                        content.setCalorie(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 3:
                        int distance = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                        itemLen += 2;
                        content.setDistance(distance);
                        if (distance > 1000) {
                            LogUtils.e("distance data error = " + distance);
                        }
                        break;
                    case 4:
                        content.setRestingHeartRate(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 5:
                        content.setHeartRateMax(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 6:
                        content.setHeartRateMin(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 7:
                        content.setDynamicHeartRate(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 9:
                        content.setBloodOxygen(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 10:
                        content.setRestingHeartRateV2(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 11:
                        int height = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                        itemLen += 2;
                        content.setHeight(height);
                        break;
                    case 12:
                        content.setHeartRateAvg(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 13:
                        content.setRestingHeartRateV3(packetData[index] & 0xFF);
                        itemLen += 1;
                        break;
                    case 17:
                        int systolicPressure = packetData[index] & 0xFF;
                        int diastolicPressure = packetData[index + 1] & 0xFF;
                        itemLen += 2;
                        content.setSystolicPressure(systolicPressure);
                        content.setDiastolicPressure(diastolicPressure);
                        break;
                    case 18:
                        int emotionStatus = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                        itemLen += 2;
                        content.setEmotionStatus(emotionStatus);
                        break;
                    default:
                        int defaultValue = (packetData[index] & 0xFF) << 8 | packetData[index + 1] & 0xFF;
                        LogUtils.d("进入 + 2  functionType = " + functionCode + ",值是 value = " + defaultValue);
                        itemLen += 2;
                        break;
                }
            }
            frameItem.setContent(content);
            // The item's time is frameStartTime + offset * 60. An offset over 1440 is logged above
            // but still used.
            frameItem.setAcurDate(CalendarUtils.timesStampToDate(frameStartTime + offset * 60));
            LogUtils.d("FrameItem mFrameItem = " + new Gson().toJson(frameItem));
            frameItemList.add(frameItem);
        }
        motionFrame.setFrameItemList(frameItemList);
        return motionFrame;
    }

    public SciSleepData getSciSleepData() {
        return sciSleepData;
    }

    /**
     * Reads the layout that setActivityRemind writes, at offsets 5–12, and sets only the fields
     * the declared length covers. With a declared length of 8 in a 10-byte frame, dataLen is 5, so
     * enable, interval and the start hour and minute are set and the rest keep their defaults.
     */
    public final ActivityRemind parseActivityRemind(byte[] bytes) {
        ActivityRemind activityRemind = new ActivityRemind();
        int dataLen = declaredLength(bytes);
        if (dataLen >= 1) {
            activityRemind.setEnable(((bytes[5] & 0xff) == 1));
        }
        if (dataLen >= 3) {
            activityRemind.setRemindInterval((bytes[6] << 8 & 0xff00) | bytes[7] & 0xff);
        }
        if (dataLen >= 4) {
            activityRemind.setFromTimeHour((bytes[8] & 0xff));
        }
        if (dataLen >= 5) {
            activityRemind.setFromTimeMinute((bytes[9] & 0xff));
        }
        if (dataLen >= 6) {
            activityRemind.setToTimeHour((bytes[10] & 0xff));
        }
        if (dataLen >= 7) {
            activityRemind.setToTimeMinute((bytes[11] & 0xff));
        }
        if (dataLen >= 8) {
            activityRemind.setCyclePeriod((bytes[12] & 0xff));
        }
        return activityRemind;
    }

    /**
     * Returns the length declared in byte 4, capped at the number of bytes present after index 4,
     * so callers do not read past the frame. A frame under 5 bytes gives 0.
     */
    private int declaredLength(byte[] bytes) {
        if (bytes.length < 5) {
            return 0;
        }
        return Math.min(bytes[4] & 0xff, bytes.length - 5);
    }

    /**
     * Creates the bean that the 0xAA03 case of handleSettingFrame fills in place. That reply must
     * not arrive before this bean exists.
     */
    public Response<BloodOxygenRemind> getBloodOxygenRemind() {
        responseCode = 408;
        bloodOxygenRemind = new BloodOxygenRemind();

        SubPackageSender.getInstance().addSingle(new byte[]{});

        CountDownLatchUtil.getInstance().myWait(bloodOxygenGetLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(bloodOxygenGetLatches);

        return new Response<>(responseCode, bloodOxygenRemind);
    }

    /**
     * Handles settings replies and pushes by the command in bytes 2–3. The 0xAAxx cases answer the
     * get requests with parsed values. The 0xABxx cases confirm writes and only set success and
     * signal. The 0xACxx cases are device pushes sent to listeners without changing responseCode
     * or any latch.
     */
    public void handleSettingFrame(byte[] bytes) {
        if (bytes == null || bytes.length < 4) {
            return;
        }
        switch (bytes[2] << 8 & 0xFF00 | bytes[3] & 0xFF) {
            case 0xAA01: {
                activityRemind = parseActivityRemind(bytes);
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(activityRemindGetLatches);
                break;
            }

            // Fills bloodOxygenRemind in place instead of replacing it, so the bean that
            // getBloodOxygenRemind returns receives the values.
            case 0xAA03: {
                int dataLen = declaredLength(bytes);
                if (dataLen >= 1) {
                    bloodOxygenRemind.setEnable(((bytes[5] & 0xff) == 1));
                }
                if (dataLen >= 2) {
                    bloodOxygenRemind.setLimit((bytes[6] & 0xff));
                }
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(bloodOxygenGetLatches);
                break;
            }

            case 0xAB01: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(activityRemindLatches);
                break;
            }

            case 0xAB02: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(continuousBloodOxygenLatches);
                break;
            }

            case 0xAB03: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(sciSleepLatches);
                break;
            }

            case 0xAB04: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(bloodOxygenLatches);
                break;
            }

            case 0xAB05: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(paceZoneLatches);
                break;
            }

            case 0xAB06: {
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(phoneStateLatches);
                break;
            }

            // Parsed the same way as the 0xAA01 reply, but sent to listeners. It also replaces
            // activityRemind, which a getActivityRemind call waiting at the same time would then
            // return.
            case 0xAC01: {
                activityRemind = parseActivityRemind(bytes);
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.ACTIVITY_REMIND_NOTIFY, activityRemind));
                break;
            }

            case 0xAC02: {
                // The device reports the switch as a number, and only the value 1 counts as on.
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.CONTINUOUS_BLOOD_OXYGEN_NOTIFY, readVarInt(bytes) == 1));
                break;
            }

            case 0xAC03: {
                BloodOxygenRemind remind = new BloodOxygenRemind();
                int dataLen = declaredLength(bytes);
                if (dataLen >= 1) {
                    remind.setEnable(((bytes[5] & 0xff) == 1));
                }
                if (dataLen >= 2) {
                    remind.setLimit((bytes[6] & 0xff));
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.BLOOD_OXYGEN_LOWEST_REMIND_NOTIFY, remind));
                break;
            }

            default:
                break;
        }
    }
}
