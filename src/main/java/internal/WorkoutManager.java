/*
 * Sends workout requests to a connected device and turns the packets it returns into workout
 * objects. Each request method clears its result object and byte buffer, sets resultCode to 408,
 * hands bytes to SubPackageSender and then waits on its own CountDownLatch list. The three
 * handle*Data methods receive incoming packets, reassemble multi-packet payloads, parse them into
 * the result fields, set resultCode and signal the matching list. Every category whose high byte
 * is 0xAC is an unsolicited report, which is parsed and passed to UteListenerManager instead of
 * waking a waiter. getWorkoutDataList chains the record, summary, GPS-file and detail requests
 * into one list, and buildGpsFileData re-encodes downloaded GPS points into a binary file.
 */
package internal;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorConfig;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.GPSData;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutAbilityConfig;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeData;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.GpsUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.utils.open.SportUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import syvora.SubPackageSender;
import brinotec.PacketParser;

/**
 * 运动相关实现
 */
public class WorkoutManager {
    /**
     * Created on first use by getInstance. The constructor is public, so other instances can also
     * exist, and each one starts its own handler thread.
     */
    public static WorkoutManager instance;
    /**
     * Result slots. The handle*Data parsers write them and the request methods return them. Each
     * request method first puts a fresh empty object here, so a wait that ends without a reply
     * returns an empty object rather than the previous result.
     */
    public WorkOutManageInfo workOutManageInfo;
    /**
     * Reassembly buffer for the reply to getWorkOutManageInfo. It is filled by category 0xAAAA
     * packets in handleWorkOutManageData and parsed when the 0xFD terminal packet arrives.
     */
    public byte[] workOutManageBytes = new byte[0];
    public WorkoutAbility workoutAbility;
    public Record record;
    public RecordSummary recordSummary;
    public WorkoutPace workoutPace;
    public RecordDetail recordDetail;
    public DeviceOperator deviceOperator;
    public RecordGpsInfo recordGpsInfo;
    /**
     * Created anew by downloadRecordGpsFile and marked done only after the wait for the GPS file
     * ends.
     */
    public FutureImpl downloadFuture;
    public Handler handler;
    /**
     * Reassembly buffers, one per payload kind. A packet flagged 0 (index 0 for the two-byte-index
     * records) replaces the buffer with its payload. Any other non-terminal packet is joined onto
     * the end. The terminal packet triggers the parse.
     */
    public byte[] deviceOperatorStateBytes = new byte[0];
    /**
     * Kept apart from deviceOperatorStateBytes, so an unsolicited 0xACAC operator report and a
     * pending getDeviceOperator reply never share a buffer.
     */
    public byte[] autoDeviceOperatorStateBytes = new byte[0];
    public byte[] recordBytes = new byte[0];
    public byte[] recordSummaryBytes = new byte[0];
    public byte[] recordDetailBytes = new byte[0];
    /**
     * Collects unsolicited 0xAC01 summary-report packets. It is emptied after each report is
     * delivered.
     */
    public byte[] recordSummaryReportBytes = new byte[0];
    public byte[] workoutPaceBytes = new byte[0];
    /**
     * Collects unsolicited 0xAC02 real-time packets. It is emptied after every terminal packet,
     * whether or not anything was parsed.
     */
    public byte[] realTimeDataReportBytes = new byte[0];
    /**
     * Holds the whole downloaded GPS payload, including the 12 header bytes from the first packet,
     * because parseRecordGpsInfo reads that header from the start of this array.
     */
    public byte[] gpsFileBytes = new byte[0];
    /**
     * Shared by the 0xAC04 and 0xACAC report paths in handleWorkOutManageData. Neither path clears
     * it after notifying, so it keeps its contents until the next packet flagged 0.
     */
    public byte[] workOutManageAutoBytes = new byte[0];
    /**
     * Size announced in the first GPS packet plus 12 header bytes. It is used only to estimate
     * totalProgress.
     */
    public int gpsFileSize = 0;
    /**
     * Estimated number of GPS packets, passed as the total to onProgress. It is integer-divided,
     * so it can be one lower than the real packet count.
     */
    public int totalProgress = 0;
    /**
     * File returned by the callback's onStart. It stays null when no callback was given, and then
     * the terminal packet cannot be written and the download reports 701.
     */
    public File gpsFile;
    public FileService.MultiCallback multiCallback;
    public final int packetVersion = 1;
    /**
     * Categories passed to SubPackageSender.addSubPackage: device-operator settings, real-time
     * data pushes and sports-list management, in that order.
     */
    public final int deviceOperatorCategory = 485;
    public final int realTimeDataCategory = 488;
    public final int manageInfoCategory = 492;
    /**
     * Send state. sendData fills it, and setWorkOutManageInfo resets sendIndex and sendFinished
     * before each multi-packet send.
     */
    public byte[] allSendData = null;
    public boolean sendFinished = false;
    public int sendCommandId = 0;
    public int sendCategory = deviceOperatorCategory;
    public int sendIndex = 0;
    /**
     * One latch list per request kind. The request method waits on its list and only the handler
     * case for the matching reply signals it, so a reply wakes only a request of its own kind.
     */
    public List<CountDownLatch> setDeviceOperatorLatches = new ArrayList<>();
    public List<CountDownLatch> deviceOperatorLatches = new ArrayList<>();
    public List<CountDownLatch> workoutPaceLatches = new ArrayList<>();
    public List<CountDownLatch> workoutAbilityLatches = new ArrayList<>();
    public List<CountDownLatch> recordLatches = new ArrayList<>();
    public List<CountDownLatch> recordSummaryLatches = new ArrayList<>();
    public List<CountDownLatch> recordDetailLatches = new ArrayList<>();
    public List<CountDownLatch> realTimeDataLatches = new ArrayList<>();
    public List<CountDownLatch> workoutStateLatches = new ArrayList<>();
    public List<CountDownLatch> abilityConfigLatches = new ArrayList<>();
    public List<CountDownLatch> gpsFileLatches = new ArrayList<>();
    public List<CountDownLatch> workOutManageLatches = new ArrayList<>();
    public List<CountDownLatch> setWorkOutManageLatches = new ArrayList<>();
    /**
     * Shared by every request. Each request sets it to 408 before sending, and a handler
     * overwrites it with Response.SUCCESS or 701, so whatever value is present when the wait ends
     * becomes the response code.
     */
    public int resultCode = 408;


    /**
     * Starts the background handler thread as soon as the manager is built.
     */
    public WorkoutManager() {
        initHandler();
    }


    /**
     * Synchronized, so concurrent first calls cannot create two singletons through this path.
     */
    public static synchronized WorkoutManager getInstance() {
        if (instance == null) {
            instance = new WorkoutManager();
        }
        return instance;
    }


    /**
     * Handles packets for the sports-list management feature. Bytes 2 and 3 select the category,
     * byte 4 is a packet flag, and payload starts at byte 5. Only 0xAAAA and the two
     * acknowledgement categories wake a waiter. 0xAC04 and 0xACAC are reports sent to listeners.
     */
    public void handleWorkOutManageData(byte[] byteData) {
        // Bytes 2 and 3 form a big-endian 16-bit category. For example, bytes 0xAA and 0xAA give
        // 0xAAAA. Masking with 0xFF00 and 0xFF removes the sign extension of Java bytes.
        int category = (byteData[2] << 8) & 0xFF00 | byteData[3] & 0xFF;
        switch (category) {
            // Reply to getWorkOutManageInfo. Flag 0xFD marks the last packet, 0 starts a new
            // payload, and any other value continues it.
            case 0xAAAA: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mWorkOutManageData =" + GBUtils.getInstance().bytes2HexString(workOutManageBytes));
                    // Passes offset 0, a two-byte flag width and a one-byte length width to
                    // PacketParser. This is why parseWorkOutManageInfo switches on two-byte ids
                    // such as 0xAA01.
                    workOutManageInfo = parseWorkOutManageInfo(0, 2, 1, workOutManageBytes);
                    // resultCode is set before the signal, so the woken waiter reads SUCCESS
                    // rather than the 408 it set.
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(workOutManageLatches);
                } else {
                    // Payload starts after the five header bytes. A packet of exactly five bytes
                    // contributes nothing, and a shorter one would make the array size negative.
                    int dataLength = byteData.length - 5;
                    // Flag 0 replaces the buffer, so a leftover payload from an interrupted
                    // transfer is dropped rather than merged.
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageBytes = ByteDataUtil.getInstance().copyTwoArrays(workOutManageBytes, bytes);
                    }
                }
                break;
            }
            // Both categories acknowledge setWorkOutManageInfo, and only the 0xFD terminal packet
            // signals. Byte 5 is only logged.
            case 0xAB04:
            case 0xABAB:
                if ((byteData[4] & 0xFF) == 0xFD) {
                    int bleCrc = byteData[5] & 0xFF;
                    LogUtils.i("setWorkOutManageInfo 完成 bleCrc =" + bleCrc);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(setWorkOutManageLatches);
                }
                break;
            // Unsolicited report of the added sports. The payload is handed to
            // parseAddedSportsList, which takes every byte after the first two as a sport id, and
            // the result goes to listeners as WORKOUT_MANAGE_DATE_REPORT.
            case 0xAC04: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(workOutManageAutoBytes));
                    WorkOutManageInfo info = parseAddedSportsList(workOutManageAutoBytes);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WORKOUT_MANAGE_DATE_REPORT, info));
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageAutoBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageAutoBytes = ByteDataUtil.getInstance().copyTwoArrays(workOutManageAutoBytes, bytes);
                    }
                }
                break;
            }
            // Unsolicited full management report. It is parsed with parseAutoWorkOutManageInfo,
            // whose ids start with 0xAC, and sent under the same notify type as 0xAC04.
            case 0xACAC: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(workOutManageAutoBytes));
                    WorkOutManageInfo info = parseAutoWorkOutManageInfo(0, 2, 1, workOutManageAutoBytes);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WORKOUT_MANAGE_DATE_REPORT, info));
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageAutoBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        workOutManageAutoBytes = ByteDataUtil.getInstance().copyTwoArrays(workOutManageAutoBytes, bytes);
                    }
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Handles device-operator packets, with the same header layout as handleWorkOutManageData.
     * 0xAAAA answers getDeviceOperator, 0xABAB acknowledges setDeviceOperator, and 0xACAC carries
     * an unsolicited operator report.
     */
    public void handleDeviceOperatorData(byte[] byteData) {
        int category = (byteData[2] << 8) & 0xFF00 | byteData[3] & 0xFF;
        switch (category) {
            case 0xAAAA: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(deviceOperatorStateBytes));
                    // Parsed with two-byte flags, so parseDeviceOperator matches ids 0xAB01 to
                    // 0xAB05.
                    deviceOperator = parseDeviceOperator(0, 2, 1, deviceOperatorStateBytes);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(deviceOperatorLatches);
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        deviceOperatorStateBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        deviceOperatorStateBytes = ByteDataUtil.getInstance().copyTwoArrays(deviceOperatorStateBytes, bytes);
                    }
                }
                break;
            }
            // Acknowledgement for setDeviceOperator. Only the 0xFD terminal packet sets SUCCESS
            // and wakes the waiter, and other flags are ignored.
            case 0xABAB:
                if ((byteData[4] & 0xFF) == 0xFD) {
                    int bleCrc = byteData[5] & 0xFF;
                    LogUtils.i("Send setDeviceOperator 完成 bleCrc =" + bleCrc);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(setDeviceOperatorLatches);
                }
                break;
            // Unsolicited operator report. It is gathered in its own buffer, parsed into a
            // DeviceOperatorReport and sent to listeners as WORKOUT_OPERATOR_REPORT.
            case 0xACAC: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mAutoDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(autoDeviceOperatorStateBytes));
                    DeviceOperatorReport mDeviceOperatorReport = parseDeviceOperatorReport(0, 2, 1, autoDeviceOperatorStateBytes);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WORKOUT_OPERATOR_REPORT, mDeviceOperatorReport));
                    // Emptying the buffer after delivery means a following report starts clean
                    // even if its first packet is not flagged 0.
                    autoDeviceOperatorStateBytes = new byte[0];
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        autoDeviceOperatorStateBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        autoDeviceOperatorStateBytes = ByteDataUtil.getInstance().copyTwoArrays(autoDeviceOperatorStateBytes, bytes);
                    }
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * Handles workout record traffic. The 0xAA cases answer record, summary, detail, pace, ability
     * and GPS-file requests and use a two-byte packet index in bytes 4 and 5 with payload from
     * byte 6. The 0xAB cases are acknowledgements. The 0xAC cases are reports sent to listeners.
     */
    public void handleRecordData(byte[] byteData) {
        int category = (byteData[2] << 8) & 0xFF00 | byteData[3] & 0xFF;
        switch (category) {
            // Reply to getRecord. Index 0xFDFD is the terminal packet, index 0 starts the payload,
            // and any other index is appended. For example, bytes 0x00 and 0x03 give index 3.
            case 0xAA01: {
                int index = byteData[4] << 8 & 0xFF00 | byteData[5] & 0xFF;
                if (index == 0xFDFD) {
                    byte bleCrc = byteData[6];
                    LogUtils.i("mRecordData =" + GBUtils.getInstance().bytes2HexString(recordBytes));
                    // parseRecord reads the raw payload itself instead of going through
                    // PacketParser.
                    record = parseRecord(recordBytes);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(recordLatches);
                } else {
                    int dataLength = byteData.length - 6;
                    if (index == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordBytes = ByteDataUtil.getInstance().copyTwoArrays(recordBytes, bytes);
                    }
                }
                break;
            }
            case 0xAA02: {
                int index = byteData[4] << 8 & 0xFF00 | byteData[5] & 0xFF;
                if (index == 0xFDFD) {
                    byte bleCrc = byteData[6];
                    LogUtils.i("mRecordSummarydData =" + GBUtils.getInstance().bytes2HexString(recordSummaryBytes));
                    // Summary ids are one byte wide (flagLength 1), unlike the two-byte ids of the
                    // management and operator parsers.
                    recordSummary = parseRecordSummary(0, 1, 1, recordSummaryBytes);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(recordSummaryLatches);
                } else {
                    int dataLength = byteData.length - 6;
                    if (index == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordSummaryBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordSummaryBytes = ByteDataUtil.getInstance().copyTwoArrays(recordSummaryBytes, bytes);
                    }
                }
                break;
            }
            case 0xAA03: {
                int index = byteData[4] << 8 & 0xFF00 | byteData[5] & 0xFF;
                if (index == 0xFDFD) {
                    byte bleCrc = byteData[6];
                    LogUtils.i("mRecordDetailData =" + GBUtils.getInstance().bytes2HexString(recordDetailBytes));
                    // parseRecordDetail decodes the mask-based layout directly from the
                    // reassembled bytes.
                    recordDetail = parseRecordDetail(recordDetailBytes);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(recordDetailLatches);
                } else {
                    int dataLength = byteData.length - 6;
                    if (index == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordDetailBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        recordDetailBytes = ByteDataUtil.getInstance().copyTwoArrays(recordDetailBytes, bytes);
                    }
                }
                break;
            }
            case 0xAA04: {
                int index = byteData[4] << 8 & 0xFF00 | byteData[5] & 0xFF;
                if (index == 0xFDFD) {
                    byte bleCrc = byteData[6];
                    LogUtils.i("mWorkoutPaceData =" + GBUtils.getInstance().bytes2HexString(workoutPaceBytes));
                    workoutPace = parseWorkoutPace(workoutPaceBytes);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(workoutPaceLatches);
                } else {
                    int dataLength = byteData.length - 6;
                    if (index == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        workoutPaceBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 6, bytes, 0, dataLength);
                        workoutPaceBytes = ByteDataUtil.getInstance().copyTwoArrays(workoutPaceBytes, bytes);
                    }
                }
                break;
            }
            // The ability reply arrives in one packet and is never reassembled. The whole packet
            // goes to parseWorkoutAbility, which reads its own length from byte 4.
            case 0xAA07:
                workoutAbility = parseWorkoutAbility(byteData);
                resultCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(workoutAbilityLatches);
                break;
            // GPS file download. Index 0 carries the file size and starts the payload, later
            // indexes append and report progress, and 0xFDFD parses, writes the file, reports
            // through multiCallback and signals gpsFileLatches.
            case 0xAA09: {
                int index = byteData[4] << 8 & 0xFF00 | byteData[5] & 0xFF;
                if (index == 0xFDFD) {
                    byte bleCrc = byteData[6];
                    LogUtils.i("mDownloadRecordGpsFileData =" + GBUtils.getInstance().bytes2HexString(gpsFileBytes));
                    // A payload of four bytes or fewer fails with code 701. The callback is told
                    // before the latch is signalled, so its work is finished by the time
                    // downloadRecordGpsFile returns.
                    if (gpsFileBytes != null && gpsFileBytes.length > 4) {
                        //开始解析
                        recordGpsInfo = parseRecordGpsInfo(12, 1, 1, gpsFileBytes);
                        byte[] allData = buildGpsFileData(recordGpsInfo);
                        // writeFile returns false when gpsFile is null, for example when no
                        // callback supplied a file. In that case the download also ends with 701.
                        boolean writeResult = writeFile(gpsFile, allData);
                        if (writeResult) {
                            if (multiCallback != null) {
                                multiCallback.onCompleted(gpsFile.getName());
                            }
                            resultCode = Response.SUCCESS;
                        } else {
                            if (multiCallback != null) {
                                Throwable throwable = new Throwable("数据写入文件失败");
                                multiCallback.onFail(701, throwable);
                            }
                            resultCode = 701;
                        }
                    } else {
                        if (multiCallback != null) {
                            Throwable throwable = new Throwable("no data");
                            multiCallback.onFail(701, throwable);
                        }
                        resultCode = 701;
                    }
                    // Signalled on every terminal outcome, success or failure, so the waiting
                    // download always resumes here.
                    CountDownLatchUtil.getInstance().mySignal(gpsFileLatches);
                } else if (index == 0) {
                    //获取文件大小
                    if (byteData.length >= 18) {
                        // Bytes 14 to 17 of the first packet hold a big-endian 32-bit size, which
                        // is payload bytes 8 to 11 once the 6-byte header is removed. This is the
                        // same word parseRecordGpsInfo reads as fileSize. A packet shorter than 18
                        // bytes gives 0.
                        gpsFileSize = ((byteData[14] & 0xFF) << 24) | ((byteData[15] & 0xFF) << 16) | ((byteData[16] & 0xFF) << 8) | (byteData[17] & 0xFF);
                    } else {
                        gpsFileSize = 0;
                    }
                    int nameSize = 12;
                    // Adds the 12 header bytes to the size. For example, an announced size of 1000
                    // becomes 1012.
                    gpsFileSize = gpsFileSize + nameSize;
                    int mtu = SPUtil.getInstance().getPhoneMtu();
                    // Each packet carries at most mtu minus 6 payload bytes. With a size of 1012
                    // and an mtu of 106, 1012 / 100 gives 10 by integer division. An mtu of 6 or
                    // less would divide by zero or by a negative number.
                    totalProgress = gpsFileSize / (mtu - 6);
                    LogUtils.i("gpsFileSize =" + gpsFileSize + ",totalProgress =" + totalProgress + "" + SPUtil.getInstance().getPhoneMtu());
                    // Unlike other first packets, this one keeps everything from byte 6 onward,
                    // header words included, in gpsFileBytes.
                    int fristLength = byteData.length - 6;
                    byte[] bytes = new byte[fristLength];
                    System.arraycopy(byteData, 6, bytes, 0, fristLength);
                    gpsFileBytes = bytes;
                    //回调文件名称
                    String[] fileNames = new String[1];
                    // The download always reports this single fixed file name. The callback
                    // chooses the directory through onStart.
                    fileNames[0] = "recordGpsFile.bin";
                    // Without a callback no file is chosen, so gpsFile stays null and the terminal
                    // packet ends in failure code 701.
                    if (multiCallback != null) {
                        multiCallback.onFound(fileNames);
                        String fileName = fileNames[0];
                        //回调文件目录
                        File file = multiCallback.onStart(fileName);
                        LogUtils.i("onstart file=" + file + ",exists=" + (file != null && file.exists()));
                        gpsFile = file;
                        if (file != null) {
                            // Progress is the packet index plus one, so the first packet reports 1
                            // of totalProgress.
                            multiCallback.onProgress(file.getName(), index + 1, totalProgress);
                        }
                    }
                } else {
                    // Continuation packets append their payload. Progress is only reported once
                    // onStart has provided a file.
                    int dataLength = byteData.length - 6;
                    byte[] bytes = new byte[dataLength];
                    System.arraycopy(byteData, 6, bytes, 0, dataLength);
                    gpsFileBytes = ByteDataUtil.getInstance().copyTwoArrays(gpsFileBytes, bytes);
                    if (multiCallback != null && gpsFile != null) {
                        multiCallback.onProgress(gpsFile.getName(), index + 1, totalProgress);
                    }
                }
                break;
            }
            // Acknowledgement for setWorkoutRealTimeData. Only a 0xFD flag in byte 4 wakes the
            // waiter.
            case 0xAB01:
                if ((byteData[4] & 0xFF) == 0xFD) {
                    int bleCrc = byteData[5] & 0xFF;
                    LogUtils.i("setWorkoutRealTimeData 完成 bleCrc =" + bleCrc);
                    resultCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(realTimeDataLatches);
                }
                break;
            // Any packet in this category counts as the acknowledgement for setWorkoutState. No
            // flag or status byte is checked.
            case 0xAB02:
                resultCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(workoutStateLatches);
                break;
            // Likewise, any 0xAB03 packet completes setWorkoutAbility.
            case 0xAB03:
                resultCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(abilityConfigLatches);
                break;
            // Unsolicited workout-summary report, gathered with one-byte flags and delivered as
            // WORKOUT_SUMMARY_REPORT. The buffer is then emptied for the next report.
            case 0xAC01: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mRecordSummaryReportData =" + GBUtils.getInstance().bytes2HexString(recordSummaryReportBytes));
                    RecordSummaryReport mRecordSummaryReport = parseRecordSummaryReport(0, 1, 1, recordSummaryReportBytes);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WORKOUT_SUMMARY_REPORT, mRecordSummaryReport));
                    recordSummaryReportBytes = new byte[0];
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        recordSummaryReportBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        recordSummaryReportBytes = ByteDataUtil.getInstance().copyTwoArrays(recordSummaryReportBytes, bytes);
                    }
                }
                break;
            }
            // Unsolicited real-time report. An empty buffer at the terminal packet skips parsing
            // and notifying, and the buffer is emptied in both cases.
            case 0xAC02: {
                int packetFlag = byteData[4] & 0xFF;
                if (packetFlag == 0xFD) {
                    byte bleCrc = byteData[5];
                    LogUtils.i("mWorkoutRealTimeDataReport =" + GBUtils.getInstance().bytes2HexString(realTimeDataReportBytes));
                    if (realTimeDataReportBytes != null && realTimeDataReportBytes.length > 0) {
                        WorkoutRealTimeDataReport mWorkoutRealTimeDataReport = parseWorkoutRealTimeDataReport(0, 1, 1, realTimeDataReportBytes);
                        LogUtils.i("设备上报实时数据 =" + new Gson().toJson(mWorkoutRealTimeDataReport));
                        UteListenerManager.getInstance().onNotify(new Notify(NotifyType.WORKOUT_REAL_TIME_DATE_REPORT, mWorkoutRealTimeDataReport));
                    }
                    realTimeDataReportBytes = new byte[0];
                } else {
                    int dataLength = byteData.length - 5;
                    if (packetFlag == 0) {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        realTimeDataReportBytes = bytes;
                    } else {
                        byte[] bytes = new byte[dataLength];
                        System.arraycopy(byteData, 5, bytes, 0, dataLength);
                        realTimeDataReportBytes = ByteDataUtil.getInstance().copyTwoArrays(realTimeDataReportBytes, bytes);
                    }
                }
                break;
            }
            default:
                break;
        }
    }


    /**
     * The ability list returns through the 0xAA07 case of handleRecordData, which overwrites
     * workoutAbility and signals workoutAbilityLatches.
     */
    public Response<WorkoutAbility> getWorkoutAbility() {
        workoutAbility = new WorkoutAbility();
        resultCode = 408;
        byte[] allData = new byte[]{};
        // The request goes out as a single packet, and the method then waits until the reply
        // handler signals this list.
        SubPackageSender.getInstance().addSingle(allData);
        CountDownLatchUtil.getInstance().myWait(workoutAbilityLatches);
        // The latch is removed after the wait so a later request waits on a fresh latch instead of
        // one already counted down.
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutAbilityLatches);
        return new Response<>(resultCode, workoutAbility);
    }


    /**
     * Enables or disables one ability on the device. Completion comes from any 0xAB03 packet,
     * which sets SUCCESS and signals abilityConfigLatches.
     */
    public Response<WorkoutAbilityConfig> setWorkoutAbility(WorkoutAbilityConfig config) {
        resultCode = 408;
        byte[] data = new byte[7];
        // Byte 4 equals the number of bytes after it (two here), and bytes 2 and 3 carry the same
        // pair the reply handler matches as 0xAB03.
        data[0] = 1;
        data[1] = (byte) 0xe8;
        data[2] = (byte) 0xab;
        data[3] = 3;
        data[4] = 2;
        // The ability value is cast to one byte, so values above 255 keep only their low eight
        // bits.
        data[5] = (byte) config.getAbility();
        // data[6] stays 0 when disabled, because a new Java byte array is zero-filled.
        if (config.getEnable()) {
            data[6] = 1;
        }
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(abilityConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(abilityConfigLatches);
        return new Response<>(resultCode);
    }


    /**
     * Asks for the list of stored workout records. The reply is reassembled in recordBytes by the
     * 0xAA01 case and parsed by parseRecord.
     */
    public Response<Record> getRecord(RecordRequest request) {
        record = new Record();
        recordBytes = new byte[0];
        resultCode = 408;
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] allData = new byte[]{};
        SubPackageSender.getInstance().addSingle(allData);
        CountDownLatchUtil.getInstance().myWait(recordLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordLatches);
        return new Response<>(resultCode, record);
    }


    /**
     * Asks for one detail packet of a record. Bytes 2 and 3 match the 0xAA03 reply category and
     * byte 4 counts the five bytes after it. For example, id 300 is sent as 0x01 0x2C, and index 2
     * as 0x00 0x02.
     */
    public Response<RecordDetail> getRecordDetail(RecordDetailRequest request) {
        recordDetail = new RecordDetail();
        recordDetailBytes = new byte[0];
        resultCode = 408;
        int id = request.getId();
        int index = request.getIndex();
        boolean newAlgorithm = request.getNewAlgorithm();
        byte[] data = new byte[10];
        data[0] = 1;
        data[1] = (byte) 0xe8;
        data[2] = (byte) 0xaa;
        data[3] = 3;
        data[4] = 5;
        // Id and index are written big-endian in two bytes each, so values above 65535 lose their
        // upper bits.
        data[5] = (byte) (id >> 8 & 0xFF);
        data[6] = (byte) (id & 0xFF);
        data[7] = (byte) (index >> 8 & 0xFF);
        data[8] = (byte) (index & 0xFF);
        // data[9] stays 0 unless the request asks for the new algorithm.
        if (newAlgorithm) {
            data[9] = 1;
        }
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(recordDetailLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordDetailLatches);
        return new Response<>(resultCode, recordDetail);
    }


    /**
     * Asks for one pace segment of a record. Bytes 2 and 3 match the 0xAA04 reply category and
     * byte 4 counts the three bytes that follow.
     */
    public Response<WorkoutPace> getWorkoutPace(WorkoutPace pace) {
        workoutPace = new WorkoutPace();
        workoutPaceBytes = new byte[0];
        resultCode = 408;
        byte[] data = new byte[8];
        data[0] = 1;
        data[1] = (byte) 0xe8;
        data[2] = (byte) 0xaa;
        data[3] = 4;
        data[4] = 3;
        int recordId = pace.getRecordId();
        data[5] = (byte) (recordId >> 8 & 0xFF);
        data[6] = (byte) (recordId & 0xFF);
        // The pace index is cast to one byte. For example, 300 is sent as 44.
        data[7] = (byte) pace.getPaceIndex();
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(workoutPaceLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutPaceLatches);
        return new Response<>(resultCode, workoutPace);
    }


    /**
     * Builds the added-sports block with getWorkOutManageInfoCmd and sends it through the
     * multi-packet path with command 0xABAB. The 0xFD terminal of a 0xABAB or 0xAB04 packet
     * completes it.
     */
    public Response<?> setWorkOutManageInfo(WorkOutManageInfo data) {
        byte[] allData = getWorkOutManageInfoCmd(data);
        resultCode = 408;
        // Send state is reset here because this method calls addSubPackage directly instead of
        // going through sendData.
        sendIndex = 0;
        sendFinished = false;
        SubPackageSender.getInstance().addSubPackage(manageInfoCategory, 0xABAB, allData);
        CountDownLatchUtil.getInstance().myWait(setWorkOutManageLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setWorkOutManageLatches);
        return new Response<>(resultCode);
    }


    /**
     * Pushes phone-side real-time workout values to the device as a multi-packet send. The 0xFD
     * terminal of an 0xAB01 packet completes it.
     */
    public Response<?> setWorkoutRealTimeData(WorkoutRealTimeData data) {
        byte[] allData = getWorkoutRealTimeDataCmd(data);
        // A null command returns 701 before resultCode is touched or anything is sent.
        if (allData == null) {
            return new Response<>(701);
        }
        resultCode = 408;
        sendData(allData, realTimeDataCategory, 0xAB01);
        CountDownLatchUtil.getInstance().myWait(realTimeDataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(realTimeDataLatches);
        return new Response<>(resultCode);
    }


    /**
     * Asks for the device's sports-list configuration. The reply arrives as 0xAAAA packets in
     * handleWorkOutManageData.
     */
    public Response<WorkOutManageInfo> getWorkOutManageInfo() {
        workOutManageInfo = new WorkOutManageInfo();
        workOutManageBytes = new byte[0];
        resultCode = 408;
        byte[] allData = new byte[]{};
        SubPackageSender.getInstance().addSingle(allData);
        CountDownLatchUtil.getInstance().myWait(workOutManageLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workOutManageLatches);
        return new Response<>(resultCode, workOutManageInfo);
    }


    /**
     * Sends a device-operator command assembled from every field of the config. The 0xABAB
     * acknowledgement in handleDeviceOperatorData sets SUCCESS and signals
     * setDeviceOperatorLatches.
     */
    public Response<?> setDeviceOperator(DeviceOperatorConfig data) {
        resultCode = 408;
        int operatorType = data.getOperatorType();
        int sportType = data.getSportType();
        int runPlanStartDate = data.getPlanStartDate();
        int planWorkoutType = data.getWorkoutType();
        int operationTime = data.getOperationTime();
        int distance = data.getDistance();
        int calorie = data.getCalorie();
        int duration = data.getDuration();
        int version = data.getVersion();
        int startTime = data.getStartTime();
        int courseVersion = data.getRunCourseVersion();
        boolean forbid = data.getForbidPause();

        // Each field goes through String.format and the pieces are joined in one fixed order with
        // fixed separators. The device reads the bytes by position, so reordering the pieces moves
        // every later field.
        String operatorTypeCmd = String.format("", operatorType);
        String sportTypeCmd = String.format("", sportType);
        String runPlanStartDateCmd = String.format("", runPlanStartDate);
        String planWorkoutTypeCmd = String.format("", planWorkoutType);
        String operationTimeCmd = String.format("", operationTime);
        String distanceCmd = String.format("", distance);
        String calorieCmd = String.format("", calorie);
        String durationCmd = String.format("", duration);
        String versionCmd = String.format("", version);
        String startTimeCmd = String.format("", startTime);
        String courseVersionCmd = String.format("", courseVersion);
        String forbidCmd = String.format("", forbid ? 1 : 0);
        String cmd = "" + operatorTypeCmd + "" + sportTypeCmd + "" + runPlanStartDateCmd + "" + planWorkoutTypeCmd + "" + operationTimeCmd
                + "" + distanceCmd + "0203" + calorieCmd + "0303" + durationCmd + "" + versionCmd + "" + startTimeCmd + "" + courseVersionCmd
                + "" + forbidCmd;
        // The joined string is turned into bytes by hexStringToBytes and sent under
        // deviceOperatorCategory.
        byte[] allData = GBUtils.getInstance().hexStringToBytes(cmd);
        sendData(allData, deviceOperatorCategory, 0xABAB);
        CountDownLatchUtil.getInstance().myWait(setDeviceOperatorLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(setDeviceOperatorLatches);
        return new Response<>(resultCode);
    }


    /**
     * Reads the current operator state. The payload is gathered by the 0xAAAA case of
     * handleDeviceOperatorData and parsed with two-byte ids.
     */
    public Response<DeviceOperator> getDeviceOperator() {
        deviceOperator = new DeviceOperator();
        deviceOperatorStateBytes = new byte[0];
        resultCode = 408;
        byte[] allData = new byte[]{};
        SubPackageSender.getInstance().addSingle(allData);
        CountDownLatchUtil.getInstance().myWait(deviceOperatorLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(deviceOperatorLatches);
        return new Response<>(resultCode, deviceOperator);
    }


    /**
     * Asks for a workout summary. The reply is reassembled by the 0xAA02 case and parsed by
     * parseRecordSummary.
     */
    public Response<RecordSummary> getRecordSummary(int summaryId) {
        resultCode = 408;
        recordSummary = new RecordSummary();
        recordSummaryBytes = new byte[0];
        byte[] allData = new byte[]{};
        SubPackageSender.getInstance().addSingle(allData);
        CountDownLatchUtil.getInstance().myWait(recordSummaryLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordSummaryLatches);
        return new Response<>(resultCode, recordSummary);
    }


    /**
     * Starts or stops workout mode. Byte 4 equals the single byte after it, and bytes 2 and 3
     * match the 0xAB02 reply that completes the wait.
     */
    public Response<?> setWorkoutState(boolean enable) {
        resultCode = 408;
        byte[] data = new byte[6];
        data[0] = 1;
        data[1] = (byte) 0xe8;
        data[2] = (byte) 0xab;
        data[3] = 2;
        data[4] = 1;
        if (enable) {
            data[5] = 1;
        }
        SubPackageSender.getInstance().addSingle(data);
        CountDownLatchUtil.getInstance().myWait(workoutStateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(workoutStateLatches);
        return new Response<>(resultCode);
    }

    /**
     * Returns the last parsed GPS info. downloadRecordGpsFile replaces it with an empty object
     * before each download, so a failed download yields an empty info.
     */
    public RecordGpsInfo getRecordGpsInfo() {
        return recordGpsInfo;
    }

    /**
     * Downloads a record's GPS file and blocks until the 0xAA09 terminal packet is handled. It
     * stores the callback and clears the file, info and buffer so nothing from a previous download
     * is reused.
     */
    public Future<?> downloadRecordGpsFile(int recordId, FileService.MultiCallback multiCallback) {
        this.multiCallback = multiCallback;
        gpsFile = null;
        recordGpsInfo = new RecordGpsInfo();
        gpsFileBytes = new byte[0];

        downloadFuture = new FutureImpl();
        byte[] allData = new byte[]{};
        SubPackageSender.getInstance().addSingle(allData);

        // The GPS wait goes through myWaitGps rather than myWait. The callbacks run inside the
        // handler before the signal, so they have finished when this returns.
        CountDownLatchUtil.getInstance().myWaitGps(gpsFileLatches);

        CountDownLatchUtil.getInstance().removeCountDownLatch(gpsFileLatches);
        // The future is marked done only after the wait, so callers receive a future that is
        // already complete.
        downloadFuture.setDone(true);
        return downloadFuture;
    }


    /**
     * 运动实时数据
     */
    public final byte[] getWorkoutRealTimeDataCmd(WorkoutRealTimeData data) {
        // Fields are appended in a fixed order, each preceded by a fixed marker, beginning with
        // the workout duration. The device decodes by position, so the order of appends must not
        // change.
        StringBuilder builder = new StringBuilder("0104");
        builder.append(String.format("", data.getWorkoutDuration()));
        builder.append("0204");
        builder.append(String.format("", data.getDistance()));
        builder.append("0304");
        builder.append(String.format("", data.getCalorie()));
        builder.append("0401");
        builder.append(String.format("", data.getSpeed()));
        builder.append("0502");
        builder.append(String.format("", data.getPace()));
        builder.append("0601");
        builder.append(String.format("", data.getRealTimeHeartRate()));
        builder.append("0701");
        builder.append(String.format("", data.getAvgSpeed()));
        builder.append("0802");
        builder.append(String.format("", data.getAvgPace()));
        builder.append("0902");
        builder.append(String.format("", data.getTotalRise()));
        builder.append("");
        builder.append(String.format("", data.getTotalDescend()));
        builder.append("");
        builder.append(String.format("", data.getAltitude()));
        builder.append("");
        builder.append(String.format("", data.getAerobicEffect()));
        builder.append("");
        builder.append(String.format("", data.getAnaerobicEffect()));
        builder.append("");
        builder.append(String.format("", data.getBenefitIndex()));
        builder.append("");
        builder.append(String.format("", data.getOperator()));
        builder.append("1002");
        builder.append(String.format("", data.getRunCourseNumber()));
        builder.append("1102");
        builder.append(String.format("", data.getRunCourseActionCount()));
        builder.append("1301");
        builder.append(String.format("", data.getRunCourseLeftType()));
        builder.append("1402");
        builder.append(String.format("", data.getRunCourseContent()));
        builder.append("1501");
        builder.append(String.format("", data.getStepCadence()));
        builder.append("1602");
        builder.append(String.format("", data.getSteps()));
        builder.append("1702");
        builder.append(String.format("", data.getSpeedNew()));
        builder.append("1802");
        builder.append(String.format("", data.getAvgSpeedNew()));
        builder.append("1901");
        builder.append(String.format("", data.getLinkageCadence()));
        builder.append("");
        builder.append(String.format("", data.getLinkagePulpFrequency()));
        builder.append("");
        builder.append(String.format("", data.getLinkageSlurry()));
        builder.append("");
        builder.append(String.format("", data.getLinkagePower()));
        builder.append("");
        builder.append(String.format("", data.getLinkageResistanceLevel()));
        builder.append("");
        builder.append(String.format("", data.getLinkageResistanceRange()));
        builder.append("");
        builder.append(String.format("", data.getFatBurnRate()));
        builder.append("2001");
        builder.append(String.format("", data.getFatGlycogen()));
        builder.append("2101");
        builder.append(String.format("", data.getFatPercent()));
        builder.append("2201");
        builder.append(String.format("", data.getFatCalorie()));

        LogUtils.i("getWorkoutRealTimeDataCmd =" + builder.toString());
        // The finished string is turned into bytes with hexStringToBytes and logged first for
        // inspection.
        return GBUtils.getInstance().hexStringToBytes(builder.toString());
    }

    /**
     * 运动管理信息
     */
    public final byte[] getWorkOutManageInfoCmd(WorkOutManageInfo data) {
        // A null info still yields a one-byte zero array, so the caller always has something to
        // send.
        if (data == null) {
            return new byte[1];
        }
        // The same one zero byte is returned when the added-sports list is null or empty.
        byte[] allNoticesData = new byte[1];

        List<Integer> addedSportsList = data.getAddedSportsList();//需添加的运动项目列表
        if (addedSportsList != null && addedSportsList.size() > 0) {
            byte[] addedSportsListType = new byte[addedSportsList.size()];
            for (int i = 0; i < addedSportsList.size(); i++) {
                // Only the low eight bits of each sport id are kept.
                addedSportsListType[i] = addedSportsList.get(i).byteValue();
            }
            byte[] length = new byte[1];
            length[0] = (byte) addedSportsList.size();
            // A count byte is put in front of the ids. For example, the list [5, 9] gives [2, 5,
            // 9], and the method returns 0xAB 0x04 0x03 0x02 0x05 0x09, where 0x03 is the length
            // of that inner block.
            byte[] data1 = ByteDataUtil.getInstance().copyTwoArrays(length, addedSportsListType);
            byte[] noticesTypeData = new byte[3];
            noticesTypeData[0] = (byte) 0xAB;
            noticesTypeData[1] = (byte) 4;
            noticesTypeData[2] = (byte) data1.length;
            allNoticesData = ByteDataUtil.getInstance().copyTwoArrays(noticesTypeData, data1);
        }
        return allNoticesData;
    }


    /**
     * Maps the two-byte ids 0xAA01 to 0xAA04 of the reassembled reply to the max count, the min
     * count, the supported sports and the added sports. Unknown ids are skipped, and a repeated id
     * overwrites the earlier value.
     */
    public final WorkOutManageInfo parseWorkOutManageInfo(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        WorkOutManageInfo info = new WorkOutManageInfo();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            int dataLen = allPacketData.get(i).getLength();
            byte[] arr = allPacketData.get(i).getPacketData();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0xAA01:
                    info.setMaxCount(packetValue);
                    break;
                case 0xAA02:
                    info.setMinCount(packetValue);
                    break;
                case 0xAA03: {
                    List<Integer> sportsList = new ArrayList<>();
                    // The list loops start at 1, so the first byte of each value is skipped.
                    // getWorkOutManageInfoCmd writes a count byte in that position.
                    for (int j = 1; j < dataLen; j++) {
                        sportsList.add(arr[j] & 0xFF);
                    }
                    info.setSupportsSportsList(sportsList);
                    break;
                }
                case 0xAA04: {
                    List<Integer> sportsList = new ArrayList<>();
                    for (int j = 1; j < dataLen; j++) {
                        sportsList.add(arr[j] & 0xFF);
                    }
                    info.setAddedSportsList(sportsList);
                    break;
                }
                default:
                    break;
            }
        }
        return info;
    }


    /**
     * Same mapping as parseWorkOutManageInfo, but for the unsolicited report, whose ids run from
     * 0xAC01 to 0xAC04.
     */
    public final WorkOutManageInfo parseAutoWorkOutManageInfo(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        WorkOutManageInfo info = new WorkOutManageInfo();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            int dataLen = allPacketData.get(i).getLength();
            byte[] arr = allPacketData.get(i).getPacketData();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0xAC01:
                    info.setMaxCount(packetValue);
                    break;
                case 0xAC02:
                    info.setMinCount(packetValue);
                    break;
                case 0xAC03: {
                    List<Integer> sportsList = new ArrayList<>();
                    for (int j = 1; j < dataLen; j++) {
                        sportsList.add(arr[j] & 0xFF);
                    }
                    info.setSupportsSportsList(sportsList);
                    break;
                }
                case 0xAC04: {
                    List<Integer> sportsList = new ArrayList<>();
                    for (int j = 1; j < dataLen; j++) {
                        sportsList.add(arr[j] & 0xFF);
                    }
                    info.setAddedSportsList(sportsList);
                    break;
                }
                default:
                    break;
            }
        }
        return info;
    }


    /**
     * Every byte from index 2 on becomes an unsigned sport id. Data of two bytes or fewer gives an
     * empty list, not null.
     */
    public final WorkOutManageInfo parseAddedSportsList(byte[] data) {
        WorkOutManageInfo info = new WorkOutManageInfo();
        List<Integer> addedSportsList = new ArrayList<>();
        for (int i = 2; i < data.length; i++) {
            addedSportsList.add(data[i] & 0xFF);
        }
        info.setAddedSportsList(addedSportsList);
        return info;
    }


    /**
     * Expects the whole 0xAA07 packet: byte 4 is the declared payload length and the payload
     * starts at byte 5. A packet under five bytes returns an ability with no list set.
     */
    public WorkoutAbility parseWorkoutAbility(byte[] byteData) {
        WorkoutAbility ability = new WorkoutAbility();
        if (byteData != null && byteData.length >= 5) {
            List<Integer> abilityList = new ArrayList<>();
            int length = byteData.length - 5;
            // The declared length is capped by what the packet holds, so a length byte larger than
            // the payload cannot cause an out-of-range read.
            int dataLength = Math.min(byteData[4] & 0xFF, length);
            byte[] bytes = new byte[length];
            System.arraycopy(byteData, 5, bytes, 0, length);
            // 每 3 个字节为一项，余下 1~2 个字节为最后一项
            int count = dataLength / 3;
            int remainder = dataLength % 3;
            for (int i = 0; i < count; i++) {
                int offset = i * 3;
                abilityList.add((bytes[offset] & 0xFF) << 16 | (bytes[offset + 1] & 0xFF) << 8 | bytes[offset + 2] & 0xFF);
            }
            if (remainder != 0) {
                int offset = count * 3;
                int value;
                if (remainder == 1) {
                    value = bytes[offset] & 0xFF;
                } else {
                    value = (bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF;
                }
                abilityList.add(value);
            }
            ability.setAbilityList(abilityList);
        }
        return ability;
    }


    /**
     * Maps one-byte ids 0x01 to 0x26 onto report fields, using PacketParser's value for each. Ids
     * outside that set are ignored, and a repeated id keeps the last value.
     */
    public final WorkoutRealTimeDataReport parseWorkoutRealTimeDataReport(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        WorkoutRealTimeDataReport mReport = new WorkoutRealTimeDataReport();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0x01:
                    mReport.setDuration(packetValue);
                    break;
                case 0x02:
                    mReport.setHeartRate(packetValue);
                    break;
                case 0x03:
                    mReport.setHeartRateZone(packetValue);
                    break;
                case 0x04:
                    mReport.setStep(packetValue);
                    break;
                case 0x05:
                    mReport.setCadence(packetValue);
                    break;
                case 0x06:
                    mReport.setPace(packetValue);
                    break;
                case 0x07:
                    mReport.setDistance(packetValue);
                    break;
                case 0x08:
                    mReport.setCalorie(packetValue);
                    break;
                case 0x09:
                    mReport.setTotalRise(packetValue);
                    break;
                case 0x0a:
                    mReport.setTotalAltitude(packetValue);
                    break;
                case 0x0b:
                    mReport.setAerobicEffect(packetValue);
                    break;
                case 0x0c:
                    mReport.setAnaerobicEffect(packetValue);
                    break;
                case 0x0d:
                    mReport.setPerformanceCondition(packetValue);
                    break;
                case 0x0e:
                    mReport.setTimeInfo(packetValue);
                    break;
                case 0x0f:
                    mReport.setAvgPace(packetValue);
                    break;
                case 0x10:
                    mReport.setOperatorType(packetValue);
                    break;
                case 0x11:
                    mReport.setRecoveryTime(packetValue);
                    break;
                case 0x12:
                    mReport.setOxygenUptake(packetValue);
                    break;
                case 0x13:
                    mReport.setEteType(packetValue);
                    break;
                case 0x14:
                    mReport.setJumpRopeFrequency(packetValue);
                    break;
                case 0x15:
                    mReport.setFatBurnRate(packetValue);
                    break;
                case 0x16:
                    mReport.setFatGlycogen(packetValue);
                    break;
                case 0x17:
                    mReport.setFatPercent(packetValue);
                    break;
                case 0x18:
                    mReport.setFatCalorie(packetValue);
                    break;
                case 0x19:
                    mReport.setTotalDescend(packetValue);
                    break;
                case 0x1a:
                    mReport.setStride(packetValue);
                    break;
                case 0x1b:
                    mReport.setTripTimes(packetValue);
                    break;
                case 0x1c:
                    mReport.setSwimPullTimes(packetValue);
                    break;
                case 0x1d:
                    mReport.setSwimPullRate(packetValue);
                    break;
                case 0x1e:
                    mReport.setSwimType(packetValue);
                    break;
                case 0x1f:
                    mReport.setSwimSwolf(packetValue);
                    break;
                case 0x20:
                    mReport.setPullTime(packetValue);
                    break;
                case 0x21:
                    mReport.setFreeTime(packetValue);
                    break;
                case 0x22:
                    mReport.setTripped(packetValue);
                    break;
                case 0x23:
                    mReport.setMaxRopeCombo(packetValue);
                    break;
                case 0x24:
                    mReport.setCurrRopeCombo(packetValue);
                    break;
                case 0x25:
                    mReport.setFloorsUp(packetValue);
                    break;
                case 0x26:
                    mReport.setFloorsDown(packetValue);
                    break;
                default:
                    break;
            }
        }
        LogUtils.i("analyWorkoutRealTimeDataReport WorkoutRealTimeDataReport =" + new Gson().toJson(mReport));
        return mReport;
    }


    /**
     * Reads a big-endian record count from the first two bytes, then splits the rest into 8-byte
     * items. Data shorter than two bytes returns a Record with nothing set.
     */
    public final Record parseRecord(byte[] data) {
        Record mRecord = new Record();
        if (data != null && data.length >= 2) {
            // The count comes from the header, not from the number of items parsed, so the two can
            // differ.
            mRecord.setCount(data[0] << 8 & 0xFF00 | data[1] & 0xFF);
            int length = data.length - 2;
            byte[] bytes = new byte[length];
            System.arraycopy(data, 2, bytes, 0, length);
            List<Record.RecordItem> recordItemList = new ArrayList<>();
            // 每条记录 8 个字节
            for (int i = 0; i + 8 <= length; i += 8) {
                int id = bytes[i] << 8 & 0xFF00 | bytes[i + 1] & 0xFF;
                int index = bytes[i + 2] << 8 & 0xFF00 | bytes[i + 3] & 0xFF;
                int valueAt4 = bytes[i + 4] & 0xFF;
                int valueAt5 = bytes[i + 5] & 0xFF;
                int valueAt6 = bytes[i + 6] & 0xFF;
                int valueAt7 = bytes[i + 7] & 0xFF;
                recordItemList.add(new Record.RecordItem(id, index, valueAt4, valueAt5, valueAt6, valueAt7));
            }
            mRecord.setRecordItemList(recordItemList);
            LogUtils.i("record  =" + new Gson().toJson(mRecord));
        }
        return mRecord;
    }


    /**
     * The first 12 bytes are three big-endian words: start time, end time and file size. The
     * points come from PacketParser, starting at the offset the caller passes (12 from
     * handleRecordData).
     */
    public final RecordGpsInfo parseRecordGpsInfo(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        RecordGpsInfo gpsInfo = new RecordGpsInfo();
        if (data != null && data.length >= 12) {
            List<RecordGpsInfo.DataItem> dataItemList = new ArrayList<>();
            // 前 12 个字节：起始时间、结束时间、文件大小
            int startTime = (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
            int endTime = (data[4] & 0xFF) << 24 | (data[5] & 0xFF) << 16 | (data[6] & 0xFF) << 8 | data[7] & 0xFF;
            int fileSize = (data[8] & 0xFF) << 24 | (data[9] & 0xFF) << 16 | (data[10] & 0xFF) << 8 | data[11] & 0xFF;
            gpsInfo.setStartTime(startTime);
            gpsInfo.setEndTime(endTime);
            gpsInfo.setFileSize(fileSize);
            // A single DataItem collects fields across entries until an 0x0d timestamp entry
            // closes it. It is then added to the list and replaced by a new one.
            RecordGpsInfo.DataItem dataItem = new RecordGpsInfo.DataItem();
            for (int i = 0; i < allPacketData.size(); i++) {
                int dataId = allPacketData.get(i).getFlag();
                byte[] arr = allPacketData.get(i).getPacketData();
                int dataLen = allPacketData.get(i).getLength();
                int packetValue = allPacketData.get(i).getPacketValue();
                switch (dataId) {
                    case 0x01:
                        dataItem.setSpeed(packetValue);
                        break;
                    case 0x02:
                        dataItem.setDistance(packetValue);
                        break;
                    case 0x03:
                        dataItem.setAltitude(packetValue);
                        break;
                    case 0x04:
                        dataItem.setTotalDistance(packetValue);
                        break;
                    case 0x05:
                        dataItem.setStartTime(packetValue);
                        break;
                    case 0x06:
                        dataItem.setEndTime(packetValue);
                        break;
                    case 0x07:
                        dataItem.setGpsLatitude(packetValue);
                        break;
                    case 0x08:
                        dataItem.setGpsLongitude(packetValue);
                        break;
                    case 0x09:
                        dataItem.setGcj02Latitude(packetValue);
                        break;
                    case 0x0a:
                        dataItem.setGcj02Longitude(packetValue);
                        break;
                    case 0x0b:
                        dataItem.setBearing(packetValue);
                        break;
                    case 0x0c:
                        dataItem.setAccuracy(packetValue);
                        break;
                    case 0x0d:
                        // 时间戳为每个点的最后一项
                        dataItem.setTimeStamp(packetValue);
                        dataItemList.add(dataItem);
                        dataItem = new RecordGpsInfo.DataItem();
                        break;
                    default:
                        break;
                }
            }
            // Fields that come after the last 0x0d timestamp never reach the list.
            gpsInfo.setDataItemList(dataItemList);
            LogUtils.i("analyDownloadRecordGpsFileData2 RecordGpsInfo =" + new Gson().toJson(gpsInfo));
        }
        return gpsInfo;
    }


    /**
     * Reads a big-endian record id and a one-byte pace index from the first three bytes, then
     * 7-byte pace entries. Data under three bytes returns an empty pace.
     */
    public final WorkoutPace parseWorkoutPace(byte[] data) {
        WorkoutPace pace = new WorkoutPace();
        if (data != null && data.length >= 3) {
            int recordId = data[0] << 8 & 0xFF00 | data[1] & 0xFF;
            int paceIndex = data[2] & 0xFF;
            pace.setRecordId(recordId);
            pace.setPaceIndex(paceIndex);
            int length = data.length - 3;
            byte[] bytes = new byte[length];
            System.arraycopy(data, 3, bytes, 0, length);
            List<WorkoutPace.PaceData> paceDataList = new ArrayList<>();
            // 每条配速数据 7 个字节
            for (int i = 0; i + 7 <= length; i += 7) {
                int valueAt0 = bytes[i] & 0xFF;
                int valueAt1 = bytes[i + 1] & 0xFF;
                int valueAt2 = bytes[i + 2] & 0xFF;
                // Each entry has three unsigned single bytes followed by two big-endian 16-bit
                // values. For example, the bytes 01 F4 give 500.
                int valueAt3 = bytes[i + 3] << 8 & 0xFF00 | bytes[i + 4] & 0xFF;
                int valueAt5 = bytes[i + 5] << 8 & 0xFF00 | bytes[i + 6] & 0xFF;
                paceDataList.add(new WorkoutPace.PaceData(valueAt0, valueAt1, valueAt2, valueAt3, valueAt5));
            }
            pace.setPaceDataList(paceDataList);
            LogUtils.i("WorkoutPace  =" + new Gson().toJson(pace));
        }
        return pace;
    }


    /**
     * Decodes a detail packet: a 9-byte header followed by mask-prefixed entries. The mask tells
     * which fields follow and in what order. Data under nine bytes returns an empty detail.
     */
    public final RecordDetail parseRecordDetail(byte[] data) {
        RecordDetail detail = new RecordDetail();
        if (data != null && data.length >= 9) {
            List<RecordDetail.Data> dataList = new ArrayList<>();
            new RecordDetail.Data();
            new RecordDetail.RunningPosture();
            // Header layout: id in two bytes, index in two, sample interval in one and start time
            // in four, all big-endian.
            int id = (data[0] & 0xFF) << 8 | data[1] & 0xFF;
            int index = (data[2] & 0xFF) << 8 | data[3] & 0xFF;
            int interval = data[4] & 0xFF;
            int startTime = (data[5] & 0xFF) << 24 | (data[6] & 0xFF) << 16 | (data[7] & 0xFF) << 8 | data[8] & 0xFF;
            detail.setId(id);
            detail.setIndex(index);
            detail.setInterval(interval);
            detail.setStartTime(startTime);
            int step;
            // step starts as the mask width and grows by each field's size, so offset always lands
            // on the next entry's mask.
            for (int offset = 9; offset < data.length; offset += step) {
                // 每项以掩码开头，最高位为 1 时掩码占 2 个字节
                byte first = data[offset];
                int mask = first & 0xFF;
                // A first byte of 128 or more means a two-byte mask, stored low byte first. For
                // example, 0x81 0x10 gives 0x1081. A two-byte mask that would run past the end
                // stops parsing.
                if (mask >= 128) {
                    if (offset + 1 >= data.length) {
                        break;
                    }
                    mask = (data[offset + 1] & 0xFF) << 8 | first & 0xFF;
                    step = 2;
                } else {
                    step = 1;
                }
                List<Integer> fieldIds = new ArrayList<>();
                for (int j = 1; j <= 13; j++) {
                    if (j != 8) {
                        // Field j is present when bit j-1 is set, and the % 24 has no effect for j
                        // up to 13. Bit 7 (j = 8) is skipped because it only flags the wide mask.
                        // For example, mask 0x09 selects speed (j = 1) and heart rate (j = 4),
                        // making a 3-byte entry.
                        int bit = (int) Math.pow(2.0, (j - 1) % 24);
                        if ((mask & bit) == bit) {
                            fieldIds.add(j);
                        }
                    }
                }
                RecordDetail.Data item = new RecordDetail.Data();
                boolean complete = true;
                for (int j = 0; j < fieldIds.size(); j++) {
                    int fieldId = fieldIds.get(j);
                    // Elevation (5) and pace (13) take two bytes and every other field takes one.
                    // For example, mask 0x1081 selects speed and pace, making an entry of 2 + 1 +
                    // 2 = 5 bytes.
                    int fieldSize = (fieldId == 5 || fieldId == 13) ? 2 : 1;
                    // A field that would run past the end marks the entry incomplete. The
                    // half-read item is dropped and parsing stops.
                    if (step + offset + fieldSize > data.length) {
                        complete = false;
                        break;
                    }
                    int size;
                    switch (fieldId) {
                        case 1:
                            item.setSpeed(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 2:
                            item.setCalorie(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 3:
                            item.setStepFrequency(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 4:
                            item.setHeartRate(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 5: {
                            int position = step + offset;
                            // The high byte is not masked, so elevation is signed. For example,
                            // the bytes FF F6 give -10.
                            int high = data[position] << 8;
                            item.setElevation(data[position + 1] & 0xFF | high);
                            size = 2;
                            break;
                        }
                        case 6:
                            item.setTrashFrequency(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 7:
                            item.setSwimEfficiency(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 9:
                            item.setJumpSpeed(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 10:
                            item.setFatBurnRate(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 11:
                            item.setSugarBurnRate(data[step + offset] & 0xFF);
                            size = 1;
                            break;
                        case 12:
                            // Field 12 consumes its byte without storing it, which keeps the
                            // following fields aligned.
                            size = 1;
                            break;
                        case 13: {
                            int position = step + offset;
                            // Pace masks its high byte, so it is unsigned. For example, the bytes
                            // FF F6 give 65526, not -10.
                            int high = data[position] << 8 & 0xFF00;
                            item.setPace(data[position + 1] & 0xFF | high);
                            size = 2;
                            break;
                        }
                        default:
                            continue;
                    }
                    step += size;
                }
                if (!complete) {
                    break;
                }
                dataList.add(item);
            }
            detail.setDataList(dataList);
            LogUtils.d("mRecordDetail =" + new Gson().toJson(detail));
        }
        return detail;
    }


    /**
     * Maps one-byte ids 0x01 to 0x51 onto summary fields using PacketParser's value. Ids not
     * listed, such as 0x4a, are ignored.
     */
    public final RecordSummary parseRecordSummary(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        RecordSummary mRecordSummary = new RecordSummary();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            byte[] arr = allPacketData.get(i).getPacketData();
            int dataLen = allPacketData.get(i).getLength();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0x01:
                    mRecordSummary.setId(packetValue);
                    break;
                case 0x02:
                    mRecordSummary.setStatus(packetValue);
                    break;
                case 0x03:
                    mRecordSummary.setStartTime(packetValue);
                    break;
                case 0x04:
                    mRecordSummary.setEndTime(packetValue);
                    break;
                case 0x05:
                    mRecordSummary.setCalorie(packetValue);
                    break;
                case 0x06:
                    mRecordSummary.setDistance(packetValue);
                    break;
                case 0x07:
                    mRecordSummary.setStep(packetValue);
                    break;
                case 0x08:
                    mRecordSummary.setTotalTime(packetValue);
                    break;
                case 0x09:
                    mRecordSummary.setSpeed(packetValue);
                    break;
                case 0x0a:
                    mRecordSummary.setTotalRiseHeight(packetValue);
                    break;
                case 0x0b:
                    mRecordSummary.setHrAbsMinPeak(packetValue);
                    break;
                case 0x0c:
                    mRecordSummary.setHrAbsMaxPeak(packetValue);
                    break;
                case 0x0d:
                    mRecordSummary.setSportsLoad(packetValue);
                    break;
                case 0x0e:
                    mRecordSummary.setSportsEffect(packetValue);
                    break;
                case 0x0f:
                    mRecordSummary.setEpoc(packetValue);
                    break;
                case 0x10:
                    mRecordSummary.setMaxMet(packetValue);
                    break;
                case 0x11:
                    mRecordSummary.setRecoveryTime(packetValue);
                    break;
                case 0x12:
                    mRecordSummary.setSportsTime(packetValue);
                    break;
                case 0x13:
                    mRecordSummary.setType(packetValue);
                    break;
                case 0x14:
                    mRecordSummary.setSwimType(packetValue);
                    break;
                case 0x15:
                    mRecordSummary.setSwimPullTimes(packetValue);
                    break;
                case 0x16:
                    mRecordSummary.setSwimPullRate(packetValue);
                    break;
                case 0x17:
                    mRecordSummary.setSwimPoolLength(packetValue);
                    break;
                case 0x18:
                    mRecordSummary.setTripTimes(packetValue);
                    break;
                case 0x19:
                    mRecordSummary.setSwimAverageSwolf(packetValue);
                    break;
                case 0x1a:
                    mRecordSummary.setTotalDropHeight(packetValue);
                    break;

                case 0x1b:
                    // 海拔为有符号数，按实际长度拼接
                    packetValue = 0;
                    // Altitudes are rebuilt from the raw bytes with the top byte sign-extended, so
                    // they can be negative. For example, FF 38 with length 2 gives -200. Any
                    // length other than 1 to 4 gives 0.
                    if (dataLen == 1) {
                        packetValue = arr[0];
                    } else if (dataLen == 2) {
                        packetValue = arr[0] << 8 | arr[1] & 0xFF;
                    } else if (dataLen == 3) {
                        packetValue = arr[0] << 16 | (arr[1] & 0xFF) << 8 | arr[2] & 0xFF;
                    } else if (dataLen == 4) {
                        packetValue = arr[0] << 24 | (arr[1] & 0xFF) << 16 | (arr[2] & 0xFF) << 8 | arr[3] & 0xFF;
                    }
                    mRecordSummary.setHighestAltitude(packetValue);
                    break;
                case 0x1c:
                    packetValue = 0;
                    if (dataLen == 1) {
                        packetValue = arr[0];
                    } else if (dataLen == 2) {
                        packetValue = arr[0] << 8 | arr[1] & 0xFF;
                    } else if (dataLen == 3) {
                        packetValue = arr[0] << 16 | (arr[1] & 0xFF) << 8 | arr[2] & 0xFF;
                    } else if (dataLen == 4) {
                        packetValue = arr[0] << 24 | (arr[1] & 0xFF) << 16 | (arr[2] & 0xFF) << 8 | arr[3] & 0xFF;
                    }
                    mRecordSummary.setLowestAltitude(packetValue);
                    break;
                case 0x1d:
                    mRecordSummary.setSwolfBaseKilometer(packetValue);
                    break;
                case 0x1e:
                    mRecordSummary.setSwolfBaseMile(packetValue);
                    break;
                case 0x1f:
                    mRecordSummary.setAnaerobicSportsEffect(packetValue);
                    break;
                case 0x20:
                    mRecordSummary.setHalfMarathonTime(packetValue);
                    break;
                case 0x21:
                    mRecordSummary.setTotalMarathonTime(packetValue);
                    break;
                case 0x22:
                    mRecordSummary.setRecordFlag(packetValue);
                    break;
                case 0x23:
                    mRecordSummary.setHeartRateType(packetValue);

                    break;
                case 0x24:
                    // The course id is stored as the decimal text of the packet value.
                    mRecordSummary.setCourseId(String.valueOf(packetValue));

                    break;
                case 0x25:
                    mRecordSummary.setActiveTime(packetValue);
                    break;

                case 0x26:
                    mRecordSummary.setJumpTimes(packetValue);
                    break;
                case 0x27:
                    mRecordSummary.setJumpHeight(packetValue);
                    break;
                case 0x28:
                    mRecordSummary.setMaxJumpTime(packetValue);
                    break;
                case 0x29:
                    mRecordSummary.setMaxRunSpeed(packetValue);
                    break;
                case 0x2a:
                    mRecordSummary.setRunScore(packetValue);
                    break;
                case 0x2b:
                    mRecordSummary.setMoveScore(packetValue);
                    break;
                case 0x2c:
                    mRecordSummary.setJumpScore(packetValue);
                    break;
                case 0x2d:
                    mRecordSummary.setTotalScore(packetValue);
                    break;
                case 0x2e:
                    mRecordSummary.setMaxAccelerationScore(packetValue);
                    break;
                case 0x2f:
                    mRecordSummary.setLowerExtremityStrengthScore(packetValue);
                    break;
                case 0x30:
                    mRecordSummary.setHighestBloodOxygen(packetValue);
                    break;
                case 0x31:
                    mRecordSummary.setLowestBloodOxygen(packetValue);
                    break;
                case 0x32:
                    mRecordSummary.setGolfSwingCount(packetValue);
                    break;
                case 0x33:
                    mRecordSummary.setGolfAvgBackSwingTime(packetValue);
                    break;
                case 0x34:
                    mRecordSummary.setGolfAvgDownSwingTime(packetValue);
                    break;
                case 0x35:
                    mRecordSummary.setGolfAvgSwingSpeed(packetValue);
                    break;
                case 0x36:
                    mRecordSummary.setGolfMaxSwingSpeed(packetValue);
                    break;
                case 0x37:
                    mRecordSummary.setGolfTempo(packetValue);
                    break;
                case 0x38:
                    mRecordSummary.setSkiMaxSlopeDegree(packetValue);
                    break;
                case 0x39:
                    mRecordSummary.setSkiMaxSlopePercent(packetValue);
                    break;
                case 0x3a:
                    mRecordSummary.setSkiTotalTime(packetValue);
                    break;
                case 0x3b:
                    mRecordSummary.setSkiTotalDistance(packetValue);
                    break;
                case 0x3c:
                    mRecordSummary.setTemperature(packetValue);
                    break;
                case 0x3d:
                    mRecordSummary.setWeather(packetValue);
                    break;
                case 0x3e:
                    mRecordSummary.setCircleNumber(packetValue);
                    break;
                case 0x3f:
                    mRecordSummary.setMaxCadence(packetValue);
                    break;
                case 0x40:
                    mRecordSummary.setAvgCadence(packetValue);
                    break;
                case 0x41:
                    mRecordSummary.setTargetPercent(packetValue);
                    break;
                case 0x42:
                    mRecordSummary.setTargetPercentType(packetValue);
                    break;
                case 0x43:
                    mRecordSummary.setLongestStreak(packetValue);
                    break;
                case 0x44:
                    mRecordSummary.setTripped(packetValue);
                    break;
                case 0x45:
                    mRecordSummary.setAlgType(packetValue);
                    break;
                case 0x46:
                    mRecordSummary.setFatConsumption(packetValue);
                    break;
                case 0x47:
                    mRecordSummary.setFatPercentage(packetValue);
                    break;
                case 0x48:
                    mRecordSummary.setFatWeight(packetValue);
                    break;
                case 0x49:
                    mRecordSummary.setFitnessAge(packetValue);
                    break;
                case 0x4b:
                    mRecordSummary.setAvgPace(packetValue);
                    break;
                case 0x4c:
                    mRecordSummary.setStepFrequency(packetValue);
                    break;
                case 0x4d:
                    mRecordSummary.setAvgStride(packetValue);
                    break;

                case 0x4e:
                    mRecordSummary.setPullTime(packetValue);
                    break;
                case 0x4f:
                    mRecordSummary.setFreeTime(packetValue);
                    break;
                case 0x50:
                    mRecordSummary.setFloorsUp(packetValue);
                    break;
                case 0x51:
                    mRecordSummary.setFloorsDown(packetValue);
                    break;
                default:

                    break;
            }

        }
        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(mRecordSummary));
        return mRecordSummary;
    }


    /**
     * Reads the operator state from two-byte ids 0xAB01 to 0xAB05. Unknown ids are ignored.
     */
    public final DeviceOperator parseDeviceOperator(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        DeviceOperator mDeviceOperator = new DeviceOperator();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            byte[] arr = allPacketData.get(i).getPacketData();
            int dataLen = allPacketData.get(i).getLength();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0xAB01:
                    mDeviceOperator.setMonitorState(packetValue);
                    break;
                case 0xAB02:
                    mDeviceOperator.setOperatorType(packetValue);
                    break;
                case 0xAB03:
                    mDeviceOperator.setSportType(packetValue);
                    break;
                case 0xAB04:
                    mDeviceOperator.setStartDate(packetValue);
                    break;
                case 0xAB05:
                    mDeviceOperator.setWorkoutType(packetValue);
                    break;
                default:

                    break;
            }
        }
        LogUtils.i("analyDeviceOperatorData DeviceOperator =" + new Gson().toJson(mDeviceOperator));
        return mDeviceOperator;
    }


    /**
     * Builds the unsolicited operator report from ids 0xAB02 to 0xAB06. This adds the operation
     * time, which parseDeviceOperator does not read, and has no monitor state.
     */
    public final DeviceOperatorReport parseDeviceOperatorReport(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        DeviceOperatorReport mDeviceOperatorReport = new DeviceOperatorReport();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            byte[] arr = allPacketData.get(i).getPacketData();
            int dataLen = allPacketData.get(i).getLength();
            int packetValue = allPacketData.get(i).getPacketValue();
            switch (dataId) {
                case 0xAB02:
                    mDeviceOperatorReport.setOperatorType(packetValue);
                    break;
                case 0xAB03:
                    mDeviceOperatorReport.setSportType(packetValue);
                    break;
                case 0xAB04:
                    mDeviceOperatorReport.setRunPlanStartDate(packetValue);
                    break;
                case 0xAB05:
                    mDeviceOperatorReport.setWorkoutType(packetValue);
                    break;
                case 0xAB06:
                    mDeviceOperatorReport.setOperationTime(packetValue);
                    break;

                default:

                    break;
            }
        }
        LogUtils.i("analyDeviceOperatorData DeviceOperatorReport =" + new Gson().toJson(mDeviceOperatorReport));
        return mDeviceOperatorReport;
    }


    /**
     * Parses the unsolicited summary report. Unlike parseRecordSummary, the altitude ids 0x1b and
     * 0x1c take PacketParser's value as given instead of rebuilding a signed number, and ids 0x1d
     * to 0x42 are not mapped.
     */
    public final RecordSummaryReport parseRecordSummaryReport(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> allPacketData = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        RecordSummaryReport mRecordSummary = new RecordSummaryReport();
        for (int i = 0; i < allPacketData.size(); i++) {
            int dataId = allPacketData.get(i).getFlag();
            int packetValue = allPacketData.get(i).getPacketValue();

            switch (dataId) {
                case 0x01:// 记录ID
                    mRecordSummary.setRecordId(packetValue);
                    break;
                case 0x02:// 是否完成
                    mRecordSummary.setStatus(packetValue);
                    break;
                case 0x03:// 开始时间
                    mRecordSummary.setStartTime(packetValue);
                    break;
                case 0x04:// 结束时间
                    mRecordSummary.setEndTime(packetValue);
                    break;
                case 0x05:// 卡路里
                    mRecordSummary.setCalorie(packetValue);
                    break;
                case 0x06:// 距离
                    mRecordSummary.setDistance(packetValue);
                    break;
                case 0x07:// 步数
                    mRecordSummary.setStep(packetValue);
                    break;
                case 0x08:// 运动总时长
                    mRecordSummary.setTotalTime(packetValue);
                    break;
                case 0x09:// 平均速度
                    mRecordSummary.setSpeed(packetValue);
                    break;
                case 0x0a:// 爬升总高度
                    mRecordSummary.setClimb(packetValue);
                    break;
                case 0x0b:// 最小心率绝对峰值
                    mRecordSummary.setHrAbsMinPeak(packetValue);
                    break;
                case 0x0c:// 最大心率绝对峰值
                    mRecordSummary.setHrAbsMaxPeak(packetValue);
                    break;
                case 0x0d:// 运动负荷峰值
                    mRecordSummary.setLoadPeak(packetValue);
                    break;
                case 0x0e:// 训练效果
                    mRecordSummary.setTrainingEffect(packetValue);
                    break;
                case 0x0f:
                    mRecordSummary.setOxygenConsumption(packetValue);
                    break;

                case 0x10:// 摄氧量
                    mRecordSummary.setOxygenUptake(packetValue);
                    break;
                case 0x11:// 恢复时间
                    mRecordSummary.setRecoveryTime(packetValue);
                    break;
                case 0x12:// 总计运动时长
                    mRecordSummary.setDuration(packetValue);
                    break;
                case 0x13:
                    mRecordSummary.setWorkoutType(packetValue);
                    break;
                case 0x14:
                    mRecordSummary.setSwimType(packetValue);
                    break;

                case 0x15:// 上报游泳划水次数
                    mRecordSummary.setSwimPullTimes(packetValue);

                    break;
                case 0x16:// 上报游泳划水频率
                    mRecordSummary.setSwimPullRate(packetValue);
                    break;
                case 0x17:// 游泳池长
                    mRecordSummary.setSwimPoolLength(packetValue);
                    break;
                case 0x18:
                    mRecordSummary.setTripTimes(packetValue);
                    break;
                case 0x19:// 游泳趟平均SWOLF值
                    mRecordSummary.setSwimAverageSwolf(packetValue);
                    break;
                case 0x1a:// 总下降高度
                    mRecordSummary.setTotalDropHeight(packetValue);
                    break;


                case 0x1b:// 最高海拔
                    mRecordSummary.setHighestAltitude(packetValue);
                    break;
                case 0x1c:// 最低海拔
                    mRecordSummary.setLowestAltitude(packetValue);
                    break;
                case 0x43:// 最高连续成功次数（跳绳）
                    mRecordSummary.setLongestStreak(packetValue);
                    break;
                case 0x44:// 绊绳次数（跳绳）
                    mRecordSummary.setTrippedCount(packetValue);
                    break;
                case 0x45:
                    mRecordSummary.setAlgType(packetValue);
                    break;
                case 0x46:// 脂肪燃烧
                    mRecordSummary.setFatConsumption(packetValue);

                    break;
                case 0x47:// 脂肪比率
                    mRecordSummary.setFatPercentage(packetValue);
                    break;
                case 0x48:// 脂肪重量
                    mRecordSummary.setFatWeight(packetValue);
                    break;
                case 0x49:// 健身年龄
                    mRecordSummary.setFitnessAge(packetValue);
                    break;


                case 0x4b:// 平均配速
                    mRecordSummary.setAvgPace(packetValue);
                    break;
                case 0x4c:// 平均步频
                    mRecordSummary.setStepFrequency(packetValue);
                    break;
                case 0x4d:// 平均步幅
                    mRecordSummary.setAvgStride(packetValue);
                    break;

                case 0x4e:
                    mRecordSummary.setPullTime(packetValue);
                    break;
                case 0x4f:
                    mRecordSummary.setFreeTime(packetValue);
                    break;

                case 0x50:
                    mRecordSummary.setFloorsUp(packetValue);
                    break;
                case 0x51:
                    mRecordSummary.setFloorsDown(packetValue);
                    break;
                default:
                    break;
            }
        }
        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(mRecordSummary));
        return mRecordSummary;
    }


    /**
     * Null data returns without sending, and the category, command and send state keep their
     * previous values.
     */
    public final void sendData(byte[] data, int category, int command) {
        if (data == null) {
            return;
        }
        // The category, command and payload are recorded before the send starts, and the index and
        // finished flag are reset so each send begins from its first packet.
        sendCategory = category;
        sendCommandId = command;
        allSendData = data;
        LogUtils.i("mAllSendData.length() =" + allSendData.length);
        sendIndex = 0;
        sendFinished = false;
        SubPackageSender.getInstance().addSubPackage(sendCategory, sendCommandId, allSendData);
    }

    /**
     * Starts a dedicated HandlerThread and binds the handler to its looper, so messages are
     * handled off the caller's thread. Each call starts one more thread.
     */
    public final void initHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();

        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // 条件满足时 20ms 后再次投递同一消息
                        if (ConnectionManager.Holder.getInstance().isConnected()) {
                            LogUtils.i("");
                            Message message = new Message();
                            message.what = 1;
                            message.arg1 = msg.arg1;
                            handler.sendMessageDelayed(message, 20);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }


    /**
     * Runs the whole history sync in one call: it fetches the records in range, then for each
     * record fetches the summary, the GPS file when the sport type uses GPS, and every detail
     * packet, and collects them into WorkoutData objects.
     */
    public Response<List<WorkoutData>> getWorkoutDataList(int startTime, int endTime) {
        resultCode = 408;
        List<WorkoutData> workoutDataList = new ArrayList<>();
        RecordRequest requestA = new RecordRequest();
        String timeStr = "" + startTime + "," + CalendarUtils.timesStampToDate(startTime)
                + ",endTime=" + endTime + "," + CalendarUtils.timesStampToDate(endTime);
        LogUtils.i(timeStr);
        requestA.setStartTime(startTime);
        requestA.setEndTime(endTime);
        Response<Record> response = getRecord(requestA);
        LogUtils.i("" + new Gson().toJson(response));
        // Nothing per record is fetched unless the record request succeeded and the device
        // reported at least one record.
        if (response.isSuccess() && response.getData().getCount() > 0) {
            Record data = response.getData();
            List<Record.RecordItem> recordItemList = data.getRecordItemList();
            if (recordItemList != null && recordItemList.size() > 0) {
                //根据recordId查询运动汇总信息和运动心率信息
                for (int i = 0; i < recordItemList.size(); i++) {
                    Record.RecordItem recordItem = recordItemList.get(i);

                    int id = recordItem.getId();

                    // The record's index field is used as the number of detail packets to request
                    // for that record.
                    int count = recordItem.getIndex();
                    int number = recordItem.getNumber();


                    WorkoutData workoutData = new WorkoutData();
                    List<List<GPSData>> gpsDataList = new ArrayList<>();
                    List<RecordDetailData> recordDetailDataList = new ArrayList<>();
                    //查询运动汇总信息
                    Response<RecordSummary> responseT = getRecordSummary(id);
                    LogUtils.i("" + new Gson().toJson(responseT));
                    if (responseT.isSuccess()) {
                        RecordSummary data1 = responseT.getData();
                        LogUtils.i("summary =" + new Gson().toJson(data1));
                        int recordDistance = data1.getDistance();
                        int mRecordTotalTime = data1.getTotalTime();
                        int recordType = data1.getType();
                        String startDate = CalendarUtils.formatDateTime(data1.getStartTime() * 1000L, 15);
                        workoutData.setCalendar(startDate);
                        workoutData.setSportsType(data1.getType());
                        workoutData.setStartTime(CalendarUtils.formatDate(data1.getStartTime()));
                        workoutData.setEndTime(CalendarUtils.formatDate(data1.getEndTime()));
                        workoutData.setDuration(mRecordTotalTime);//总时长
                        workoutData.setStep(data1.getStep());//总步数
                        workoutData.setDistance(recordDistance);//距离
                        workoutData.setCalories(data1.getCalorie());//卡路里

                        workoutData.setMaxHeart(data1.getHrAbsMaxPeak());//最大心率绝对峰值
                        workoutData.setMinHeart(data1.getHrAbsMinPeak());//最小心率绝对峰值


                        // Swim records take the stroke count and stroke rate. Jump-rope records
                        // use the step count as the jump count. Rowing records also use steps as
                        // the count, and every non-swim, non-jump-rope record takes the average
                        // step frequency.
                        if (SportUtil.isSwimSport(recordType)) {
                            workoutData.setCount(data1.getSwimPullTimes());//游泳划水次数
                            workoutData.setFrequency(data1.getSwimPullRate());//游泳划水频率

                        } else if (SportUtil.isJumpRopeSport(recordType)) {
                            workoutData.setCount(data1.getStep());    //跳绳数量： 总步数
                        } else {
                            if (SportUtil.isRowingMachingSport(recordType)) {
                                workoutData.setCount(data1.getStep());
                            }
                            workoutData.setFrequency(data1.getStepFrequency());//平均步频
                        }

                        workoutData.setStride(data1.getAvgStride());//平均步幅
                        workoutData.setPullTime(data1.getPullTime());//拉时长
                        workoutData.setFreeTime(data1.getFreeTime());//自由时长
                        workoutData.setFloorsUp(data1.getFloorsUp());//爬升楼层
                        workoutData.setFloorsDown(data1.getFloorsDown());//爬下楼层

                        workoutData.setSwimType(data1.getSwimType());//游泳类型
                        workoutData.setSwimAverageSwolf(data1.getSwimAverageSwolf());//游泳swolf
                        workoutData.setTripTimes(data1.getTripTimes());//趟数
                        workoutData.setTripped(data1.getTripped());//绊绳次数

                        workoutData.setPace(data1.getAvgPace());//平均配速
                        workoutData.setVerSpeed(data1.getSpeed());//平均速度

                        workoutData.setLongestStreak(data1.getLongestStreak());//最高连续成功数(跳绳）
                        workoutData.setHighestAltitude(data1.getHighestAltitude());//最高海拔
                        workoutData.setLowestAltitude(data1.getLowestAltitude());//最低海拔

                        // The GPS download blocks until its terminal packet. Its callbacks fill
                        // gpsDataList before downloadGpsData returns.
                        if (SportUtil.isGpsSport(recordType)) {//根据运动类型保存GPS数据
                            downloadGpsData(id, gpsDataList);
                            LogUtils.i("gpsListData =" + new Gson().toJson(gpsDataList));
                        }
                    }
                    LogUtils.i("tmpGpsData 1=" + new Gson().toJson(recordDetailDataList));
                    // Details are requested even when the summary failed. Per-record results are
                    // stored as JSON strings rather than lists.
                    queryRecordDetails(id, count, recordDetailDataList, workoutData);
                    LogUtils.i("tmpGpsData 2=" + new Gson().toJson(recordDetailDataList));
                    workoutData.setGpsDataList(new Gson().toJson(gpsDataList));
                    workoutData.setRecordDetailDataList(new Gson().toJson(recordDetailDataList));

                    workoutDataList.add(workoutData);
                }
            }
            LogUtils.i("workoutDataList=" + new Gson().toJson(workoutDataList));
        }


        // Returns whatever resultCode the last sub-request left. For example, if the final detail
        // request ends at 408, the whole call reports 408 even though earlier steps succeeded.
        return new Response<>(resultCode, workoutDataList);
    }

    /**
     * 查询运动详情数据
     *
     * @param recordId
     * @param count
     * @param recordDetailDataList
     */
    public final void queryRecordDetails(int recordId, int count, List<RecordDetailData> recordDetailDataList, WorkoutData workoutData) {

        // Requests detail packets 0 to count-1 in turn and turns every sample into a
        // RecordDetailData appended to the caller's list. It also sets the average heart rate on
        // workoutData. A count of 0 or less does nothing.
        int tmpHeart = 0, dataIndex = 0, heartCalCount = 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                RecordDetailRequest requestA = new RecordDetailRequest();
                requestA.setId(recordId);//运动记录ID
                requestA.setIndex(i);//运动详情包索引
                requestA.setNewAlgorithm(false);//是否使用新算法
                //根据RecordId和index 查询详细数据信息
                Response<RecordDetail> responseA = getRecordDetail(requestA);
                LogUtils.i("" + i + " = " + new Gson().toJson(responseA));
                if (responseA.isSuccess()) {
                    RecordDetail recordDetail = responseA.getData();
                    int id = recordDetail.getId();//运动记录ID
                    int index = recordDetail.getIndex();//运动详情包索引
                    int startTime = recordDetail.getStartTime();//起始时间
                    int interval = recordDetail.getInterval();//间隔
                    //具体数据
                    List<RecordDetail.Data> dataList = recordDetail.getDataList();
                    LogUtils.i("23.10 dataList size= " + dataList.size());
                    for (int j = 0; j < dataList.size(); j++) {
                        // dataIndex is not reset between packets, so numbering continues across
                        // the record. The first sample of the first packet is 1.
                        dataIndex++;
                        RecordDetail.Data data = dataList.get(j);
                        int speed = data.getSpeed();//速度
                        int heartRate = data.getHeartRate();//心率
                        int stepFrequency = data.getStepFrequency();//步频
                        int trashFrequency = data.getTrashFrequency();//踏频
                        int pace = data.getPace();//配速

                        RecordDetailData recordDetailData = new RecordDetailData();
                        // Sample time is the packet start time plus interval times dataIndex. For
                        // example, start 1000 and interval 5 give 1005 for the first sample and
                        // 1010 for the second.
                        recordDetailData.setTime(CalendarUtils.formatDate(interval * dataIndex + startTime));
                        recordDetailData.setHeartRate(heartRate);//心率
                        recordDetailData.setSpeed(speed);//速度
                        recordDetailData.setStepFrequency(stepFrequency);//步频
                        recordDetailData.setTrashFrequency(trashFrequency);//踏频
                        recordDetailData.setPace(pace);//配速
                        recordDetailDataList.add(recordDetailData);

                        if (heartRate > 0) {
                            heartCalCount += 1;
                            tmpHeart += heartRate;
                        }
                    }
                }
            }
            // Only positive heart rates count, and the division is integer. For example, the
            // readings 100, 0 and 110 give 210 / 2 = 105. With no positive reading the average is
            // left unset.
            if (tmpHeart > 0 && heartCalCount > 0) {
                workoutData.setHeart(tmpHeart / heartCalCount);//平均心率   总/个数
            }

        }
    }

    /**
     * 下载GPS文件
     *
     * @param gpsDataList
     */
    public final void downloadGpsData(int recordId, List<List<GPSData>> gpsDataList) {
        //存放路径
        String filePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        // The callback only logs, creates the target directory and turns the parsed points into
        // GPSData once the download ends. The downloaded bytes themselves are read back from
        // getRecordGpsInfo, not from the file.
        FileService.MultiCallback multiCallback = new FileService.MultiCallback() {
            @Override
            public void onFound(String[] fileNames) {
                LogUtils.i("下载GPS文件 MultiCallback onFound  fileNames =" + new Gson().toJson(fileNames));
            }

            @Override
            public void onProgress(String fileName, int progress, int total) {
                LogUtils.i("下载GPS文件 MultiCallback onProgress  fileName =" + fileName + "," + "progress =" + progress + ",total =" + total);
            }

            @Override
            public File onStart(String fileNames) {
                LogUtils.i("下载GPS文件 MultiCallback onStart  fileName =" + fileNames);
                //无文件夹重新创建
                File fp = new File(filePath);
                File outfile = new File(filePath, fileNames);
                if (!fp.exists()) {
                    fp.mkdirs();
                }
                LogUtils.i("下载GPS文件 MultiCallback onStart  file =" + outfile);
                return outfile;
            }

            // onCompleted and onFail both call onGpsDownloadFinished. A failed download still runs
            // the conversion, but then finds no points and adds nothing.
            @Override
            public void onCompleted(String fileName) {
                LogUtils.i("下载GPS文件 MultiCallback onCompleted  fileName =" + fileName);
                //回调
                onGpsDownloadFinished(gpsDataList);
            }

            @Override
            public void onFail(int code, Throwable throwable) {
                LogUtils.i("下载GPS文件 MultiCallback onFail  code =" + code + "," + "throwable =" + throwable);

                //回调
                onGpsDownloadFinished(gpsDataList);
            }
        };

        // The callback is handed to downloadRecordGpsFile, which waits for the download to finish.
        downloadRecordGpsFile(recordId, multiCallback);
    }

    /**
     * GPS下载完成
     */
    public final void onGpsDownloadFinished(List<List<GPSData>> gpsDataList) {
        // Converts the last parsed GPS points into GPSData and appends them as one inner list per
        // download. No inner list is added when there are no points.
        List<GPSData> tempGspDataList = new ArrayList<>();
        RecordGpsInfo recordGpsInfo = getRecordGpsInfo();
        LogUtils.i("下载GPS文件 下载完成 recordGpsInfo =" + new Gson().toJson(recordGpsInfo));
        if (recordGpsInfo != null) {
            List<RecordGpsInfo.DataItem> dataItemList = recordGpsInfo.getDataItemList();
            if (dataItemList != null && dataItemList.size() > 0) {
                LogUtils.i("下载GPS文件 下载完成 gpsDataList size=" + dataItemList.size());
                for (RecordGpsInfo.DataItem dataItem : dataItemList) {
                    GPSData gpsData = new GPSData();
                    gpsData.setStartTime(CalendarUtils.formatDate(dataItem.getStartTime()));//GPS数据相对的起始时间
                    // Coordinates are stored as integers scaled by 10^7. For example, 225431234
                    // becomes 22.5431234 degrees.
                    double tempGpsLat = dataItem.getGpsLatitude() / 10000000d;
                    double tempGpsLon = dataItem.getGpsLongitude() / 10000000d;
                    gpsData.setGpsLatitude(tempGpsLat);
                    gpsData.setGpsLongitude(tempGpsLon);
                    gpsData.setAccuracy(dataItem.getAccuracy());//精确度
                    gpsData.setBearing(dataItem.getBearing());//方向
                    gpsData.setSpeed(dataItem.getSpeed());//速度

                    tempGspDataList.add(gpsData);
                }
                gpsDataList.add(tempGspDataList);
            }
        }
        LogUtils.i("下载GPS文件 下载完成 gpsDataList =" + new Gson().toJson(gpsDataList));
        LogUtils.i("下载GPS文件 下载完成 tempGspDataList size=" + tempGspDataList.size());
    }


    /**
     * Returns false for a null file or an empty or null buffer. A failed createNewFile is only
     * printed, and the write that follows then decides the result.
     */
    public final boolean writeFile(File outFile, byte[] buffer) {
        if (outFile == null || buffer == null || buffer.length == 0) {
            return false;
        }
        LogUtils.i("writeFile eists=" + outFile.exists() + ",outFile=" + outFile);
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // FileOutputStream without the append flag truncates the file, so each download
            // replaces any earlier content.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
            bos.write(buffer);
            bos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Builds the output file: a 32-byte header, a 30-byte block for the first point with its
     * absolute time and coordinates, then a 15-byte block for each later point holding its changes
     * from the previous point. Multi-byte values are written lowest byte first.
     */
    public final byte[] buildGpsFileData(RecordGpsInfo gpsData) {
        int startTimeA = gpsData.getStartTime();
        int endTimeA = gpsData.getEndTime();
        LogUtils.i("startTimeA=" + startTimeA + "," + CalendarUtils.timesStampToDate(startTimeA) + ",endTimeA=" + endTimeA + "," + CalendarUtils.timesStampToDate(endTimeA));
        int startTime = startTimeA;
        List<RecordGpsInfo.DataItem> dataItemList = gpsData.getDataItemList();
        int count = dataItemList.size();
        byte[] allData = new byte[32];
        byte[] d = new byte[30];
        int desValue = 14 + 1;
        // Header length is (count + 1) * 15. For example, three points give 60, which is written
        // little-endian into bytes 0 to 7.
        long length = (count + 1) * desValue;

        LogUtils.i("count=" + count + ",length=" + length);
        allData[7] = (byte) (length >> 56 & 0xFF);
        allData[6] = (byte) (length >> 48 & 0xFF);
        allData[5] = (byte) (length >> 40 & 0xFF);
        allData[4] = (byte) (length >> 32 & 0xFF);
        allData[3] = (byte) (length >> 24 & 0xFF);
        allData[2] = (byte) (length >> 16 & 0xFF);
        allData[1] = (byte) (length >> 8 & 0xFF);
        allData[0] = (byte) (length & 0xFF);
        allData[9] = (byte) 0;
        // Bytes 8 to 13 hold three fixed 16-bit little-endian values (5, 63, 1), and bytes 14
        // onward stay zero.
        allData[8] = (byte) 5;
        allData[11] = (byte) 0;
        allData[10] = (byte) 63;
        allData[13] = (byte) 0;
        allData[12] = (byte) 1;
        allData[14] = (byte) 0;
        int lastSpeed = 0;
        int lastAccuracy = 0;
        int lastGpsLatitude = 0;
        int lastGpsLongitude = 0;
        for (int i = 0; i < count; i++) {
            RecordGpsInfo.DataItem dataItem = dataItemList.get(i);
            int speed = dataItem.getSpeed();
            int distance = dataItem.getDistance();
            int altitude = dataItem.getAltitude();
            int totalDistance = dataItem.getTotalDistance();
            int endTime = dataItem.getEndTime();
            int gpsLatitude = dataItem.getGpsLatitude();
            int gpsLongitude = dataItem.getGpsLongitude();
            int gcj02Latitude = dataItem.getGcj02Latitude();
            int gcj02Longitude = dataItem.getGcj02Longitude();
            int bearing = dataItem.getBearing();
            int accuracy = dataItem.getAccuracy();
            int timeStamp = dataItem.getTimeStamp();
            // Timestamps are added up, so each point's time is the file start time plus all
            // timestamps so far. For example, start 1000 and timestamps 2 and 3 give 1002 and
            // 1005.
            startTime += timeStamp;


            LogUtils.debug("" + i + ",speed =" + speed + ",gpsLatitude =" + gpsLatitude + ",gpsLongitude =" + gpsLongitude
                    + ",bearing =" + bearing + ",accuracy =" + accuracy + ",timeStamp =" + timeStamp + ","
                    + "startTime=" + startTime);

            if (i == 0) {
                // 首个点：起始时间与经纬度全量
                d[4] = (byte) (startTime >> 24 & 0xFF);
                d[3] = (byte) (startTime >> 16 & 0xFF);
                d[2] = (byte) (startTime >> 8 & 0xFF);
                d[1] = (byte) (startTime & 0xFF);

                // The eight bytes from double2byte are written in reverse order, longitude into
                // d[5..12] and latitude into d[13..20]. d[0] and d[21..29] stay zero.
                byte[] bytes = GBUtils.getInstance().double2byte(gpsLongitude / 10000000d);
                d[12] = bytes[0];
                d[11] = bytes[1];
                d[10] = bytes[2];
                d[9] = bytes[3];
                d[8] = bytes[4];
                d[7] = bytes[5];
                d[6] = bytes[6];
                d[5] = bytes[7];
                byte[] bytes2 = GBUtils.getInstance().double2byte(gpsLatitude / 10000000d);
                d[20] = bytes2[0];
                d[19] = bytes2[1];
                d[18] = bytes2[2];
                d[17] = bytes2[3];
                d[16] = bytes2[4];
                d[15] = bytes2[5];
                d[14] = bytes2[6];
                d[13] = bytes2[7];

                // The first point's 30-byte block is placed right after the 32-byte header.
                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, d);
            } else {
                // 后续点：相对上一个点的增量
                int increaseSpeed = speed - lastSpeed;
                double currentGpsLatitude = gpsLatitude / 10000000d;
                double currentGpsLongitude = gpsLongitude / 10000000d;
                double previousGpsLatitude = lastGpsLatitude / 10000000d;
                double previousGpsLongitude = lastGpsLongitude / 10000000d;
                float increaseLatDis = GpsUtils.getLatDistances(currentGpsLatitude, currentGpsLongitude, previousGpsLatitude, previousGpsLongitude);
                float increaseLonDis = GpsUtils.getLongDistances(currentGpsLatitude, currentGpsLongitude, previousGpsLatitude, previousGpsLongitude);
                short increaseBearing = GpsUtils.getBearingIncrement(previousGpsLatitude, previousGpsLongitude, currentGpsLatitude, currentGpsLongitude);
                int increaseAccuracy = accuracy - lastAccuracy;
                LogUtils.debug(" increaseGpsLatitude =" + (gpsLatitude - lastGpsLatitude) + ",increaseGpsLongitude =" + (gpsLongitude - lastGpsLongitude) + ",increaseBearing =" + increaseBearing + ",increaseAccuracy =" + increaseAccuracy
                        + ",increaseSpeed =" + increaseSpeed + ",increaseLatDis=" + increaseLatDis + ",increaseLonDis=" + increaseLonDis);


                // Delta block layout: timestamp in bytes 0 and 1, bearing change in 2 and 3,
                // longitude distance float in 4 to 7, latitude distance float in 8 to 11, speed
                // change in 12 and accuracy change in 13. Byte 14 stays zero.
                byte[] increaseData = new byte[15];
                increaseData[1] = (byte) (timeStamp >> 8 & 0xFF);
                increaseData[0] = (byte) (timeStamp & 0xFF);
                increaseData[3] = (byte) (increaseBearing >> 8 & 0xFF);
                increaseData[2] = (byte) (increaseBearing & 0xFF);

                byte[] longitudeBytes = GBUtils.getInstance().float2byte(increaseLonDis);
                increaseData[7] = longitudeBytes[0];
                increaseData[6] = longitudeBytes[1];
                increaseData[5] = longitudeBytes[2];
                increaseData[4] = longitudeBytes[3];
                byte[] latitudeBytes = GBUtils.getInstance().float2byte(increaseLatDis);
                increaseData[11] = latitudeBytes[0];
                increaseData[10] = latitudeBytes[1];
                increaseData[9] = latitudeBytes[2];
                increaseData[8] = latitudeBytes[3];

                // Only the low byte of each change is kept. For example, a speed drop from 20 to
                // 17 gives -3, written as 0xFD.
                increaseData[13] = (byte) (increaseAccuracy & 0xFF);
                increaseData[12] = (byte) (increaseSpeed & 0xFF);

                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, increaseData);

                LogUtils.debug(" 增量 longt =" + GBUtils.getInstance().bytes2HexString(longitudeBytes)
                        + ",lat=" + GBUtils.getInstance().bytes2HexString(latitudeBytes) + ","
                        + "increaseBearing=" + GBUtils.getInstance().bytes2HexString(increaseData));
            }

            // The previous-point values update after every point, the first included, so each
            // delta is taken from the point just before it.
            lastSpeed = speed;
            lastAccuracy = accuracy;
            lastGpsLatitude = gpsLatitude;
            lastGpsLongitude = gpsLongitude;
        }


        LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(allData));
        // The result is 32 + 30 + 15 × (count − 1) bytes when there is at least one point. For
        // example, three points give 92 bytes. With no points only the 32-byte header is returned.
        return allData;
    }

}
