package command;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceInfo;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.CameraControl;
import com.yc.nadalsdk.bean.ChatGptStatus;
import com.yc.nadalsdk.bean.DevicePairedState;
import com.yc.nadalsdk.bean.DeviceResetNotify;
import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.EphemerisRequired;
import com.yc.nadalsdk.bean.FindMyPhoneNotify;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.GpsDeviceParam;
import com.yc.nadalsdk.bean.GptVoiceInfo;
import com.yc.nadalsdk.bean.LanguageFollowsAppSwitch;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.TimeFollowsAppSwitch;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

import syvora.SubPackageSender;

/**
 * Request and reply exchange for the command classes whose frames have no manager of their own
 * (settings, alarms, device info and state, do-not-disturb, GPS, watch faces, ChatGPT, AI watch).
 * Each of them owns one command head. A setting goes out as a packet series
 * [head, AB, sub, index, data...] closed by [head, AB, sub, FD, checksum], and the watch acks that
 * end packet in kind. A query is the single frame [head, AA, sub]; the watch answers with a packet
 * series [head, AA, sub, index, data...] and its FD end packet. Values travel as one big-endian int
 * (4 bytes), beans and lists as JSON text, files as their bytes.
 * The watch's own reports are single frames [head, AC, sub, length, data...] (the data's length in
 * byte 4, as the other managers' reports carry it), data in the same encoding; REPORTS names the
 * Notify type and bean each becomes.
 */
public class DeviceRequest {

    public static final int HEAD_DEVICE_INFO = 0x01A4;
    public static final int HEAD_SETTING = 0x01A5;
    public static final int HEAD_ALARM = 0x01C3;
    public static final int HEAD_WATCH_FACE = 0x01E3;
    public static final int HEAD_GPS = 0x01E4;
    public static final int HEAD_DO_NOT_DISTURB = 0x01E7;
    public static final int HEAD_DEVICE_STATE = 0x01E9;
    public static final int HEAD_CHAT_GPT = 0x01EA;
    public static final int HEAD_AI_WATCH = 0x01EB;

    /** Report (head, AC sub) to its Notify type and bean class. */
    private static final Map<Integer, Object[]> REPORTS = new HashMap<>();

    static {
        report(HEAD_DEVICE_INFO, 0x01, NotifyType.DEVICE_BATTERY_REPORT, BatteryInfo.class);
        report(HEAD_SETTING, 0x01, NotifyType.SCREEN_AUTO_LIGHT, ScreenAutoLightSwitch.class);
        report(HEAD_SETTING, 0x02, NotifyType.DEVICE_SET_LANGUAGE_NOTIFY, Integer.class);
        report(HEAD_SETTING, 0x03, NotifyType.DEVICE_SCREEN_ON_DURATION_NOTIFY, Integer.class);
        report(HEAD_SETTING, 0x04, NotifyType.TIME_FOLLOWS_APP_SWITCH, TimeFollowsAppSwitch.class);
        report(HEAD_SETTING, 0x05, NotifyType.LANGUAGE_FOLLOWS_APP_SWITCH, LanguageFollowsAppSwitch.class);
        report(HEAD_SETTING, 0x06, NotifyType.FIND_WEAR_STATE, FindWearState.class);
        report(HEAD_DEVICE_STATE, 0x01, NotifyType.DEVICE_PAIRED_STATE_NOTIFY, DevicePairedState.class);
        report(HEAD_DEVICE_STATE, 0x02, NotifyType.FIND_MY_PHONE, FindMyPhoneNotify.class);
        report(HEAD_DEVICE_STATE, 0x03, NotifyType.CAMERA_CONTROL, CameraControl.class);
        report(HEAD_DEVICE_STATE, 0x04, NotifyType.DEVICE_RESET_NOTIFY, DeviceResetNotify.class);
        report(HEAD_DO_NOT_DISTURB, 0x01, NotifyType.DO_NOT_DISTURB_NOTIFY, DoNotDisturbInfo.class);
        report(HEAD_WATCH_FACE, 0x01, NotifyType.FILE_UPLOAD_REQUIRED, SingleFileRequired.class);
        report(HEAD_GPS, 0x01, NotifyType.GPS_DEVICE_PARAM, GpsDeviceParam.class);
        report(HEAD_GPS, 0x02, NotifyType.EPHEMERIS_REQUIRED, EphemerisRequired.class);
        report(HEAD_CHAT_GPT, 0x01, NotifyType.CHAT_GPT_STATUS_NOTIFY, ChatGptStatus.class);
        report(HEAD_CHAT_GPT, 0x02, NotifyType.GPT_VOICE_DATA_NOTIFY, GptVoiceInfo.class);
        report(HEAD_AI_WATCH, 0x01, NotifyType.AI_WATCH_STATUS_NOTIFY, AIWatchStatus.class);
        report(HEAD_AI_WATCH, 0x02, NotifyType.AI_WATCH_VOICE_DATA_NOTIFY, AIWatchVoiceInfo.class);
    }

    private static void report(int head, int sub, int type, Class<?> bean) {
        REPORTS.put(key(head, 0xAC00 | sub), new Object[]{type, bean});
    }

    private static DeviceRequest instance;

    private final Map<Integer, List<CountDownLatch>> latches = new HashMap<>();
    private final Map<Integer, byte[]> replies = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> codes = new ConcurrentHashMap<>();

    public static synchronized DeviceRequest getInstance() {
        if (instance == null) {
            instance = new DeviceRequest();
        }
        return instance;
    }

    public static boolean handles(int head) {
        return head == HEAD_DEVICE_INFO || head == HEAD_SETTING || head == HEAD_ALARM || head == HEAD_WATCH_FACE
                || head == HEAD_GPS || head == HEAD_DO_NOT_DISTURB || head == HEAD_DEVICE_STATE
                || head == HEAD_CHAT_GPT || head == HEAD_AI_WATCH;
    }

    private synchronized List<CountDownLatch> latchesOf(int key) {
        List<CountDownLatch> list = latches.get(key);
        if (list == null) {
            list = new ArrayList<>();
            latches.put(key, list);
        }
        return list;
    }

    private static int key(int head, int flag) {
        return head << 16 | flag;
    }

    public Response<?> setValue(int head, int sub, int value) {
        return setBytes(head, sub, new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value});
    }

    public Response<?> setFlag(int head, int sub, boolean enable) {
        return setValue(head, sub, enable ? 1 : 0);
    }

    public Response<?> setBean(int head, int sub, Object bean) {
        return setBytes(head, sub, new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends a bean and returns the watch's answer to it, parsed as the same type.
     */
    @SuppressWarnings("unchecked")
    public <T> Response<T> exchangeBean(int head, int sub, T bean) {
        Response<?> sent = setBean(head, sub, bean);
        if (sent.getErrorCode() != Response.SUCCESS) {
            return new Response<>(sent.getErrorCode());
        }
        return query(head, sub, bean.getClass());
    }

    public Response<?> setBytes(int head, int sub, byte[] data) {
        int flag = 0xAB00 | sub;
        int key = key(head, flag);
        codes.put(key, 408);
        SubPackageSender.getInstance().addSubPackage(head, flag, data);
        waitFor(key);
        return new Response<>(codes.get(key));
    }

    /**
     * Asks the watch for the value of sub and parses its answer as type.
     */
    public <T> Response<T> query(int head, int sub, Type type) {
        int flag = 0xAA00 | sub;
        int key = key(head, flag);
        codes.put(key, 408);
        replies.put(key, new byte[]{});
        SubPackageSender.getInstance().addSingle(new byte[]{(byte) (head >> 8), (byte) head, (byte) 0xAA, (byte) sub});
        waitFor(key);
        int code = codes.get(key);
        if (code != Response.SUCCESS) {
            return new Response<>(code);
        }
        String json = new String(replies.get(key), StandardCharsets.UTF_8);
        try {
            T value = new Gson().fromJson(json, type);
            return new Response<>(Response.SUCCESS, value);
        } catch (RuntimeException e) {
            LogUtils.e("reply not readable: " + json);
            return new Response<>(701);
        }
    }

    /**
     * Sends a file's bytes as a packet series, telling the callback how far it got.
     */
    public Future<?> sendFile(int head, int sub, File file, FileService.Callback callback) {
        FutureImpl future = new FutureImpl();
        try {
            byte[] data = Files.readAllBytes(file.toPath());
            callback.onProgress(0, data.length);
            Response<?> response = setBytes(head, sub, data);
            if (response.getErrorCode() == Response.SUCCESS) {
                callback.onProgress(data.length, data.length);
                callback.onCompleted();
            } else {
                callback.onFail(response.getErrorCode(), null);
            }
        } catch (IOException e) {
            callback.onFail(701, e);
        }
        future.setDone(true);
        return future;
    }

    /**
     * Fetches the file that sub names from the watch into file.
     */
    public Future<?> receiveFile(int head, int sub, File file, FileService.Callback callback) {
        FutureImpl future = new FutureImpl();
        int flag = 0xAA00 | sub;
        int key = key(head, flag);
        codes.put(key, 408);
        replies.put(key, new byte[]{});
        SubPackageSender.getInstance().addSingle(new byte[]{(byte) (head >> 8), (byte) head, (byte) 0xAA, (byte) sub});
        waitFor(key);
        int code = codes.get(key);
        if (code != Response.SUCCESS) {
            callback.onFail(code, null);
        } else {
            byte[] data = replies.get(key);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
                callback.onProgress(data.length, data.length);
                callback.onCompleted();
            } catch (IOException e) {
                callback.onFail(701, e);
            }
        }
        future.setDone(true);
        return future;
    }

    private void waitFor(int key) {
        List<CountDownLatch> list = latchesOf(key);
        CountDownLatchUtil.getInstance().myWait(list);
        CountDownLatchUtil.getInstance().removeCountDownLatch(list);
    }

    /**
     * A frame from the watch under one of the heads above.
     */
    public void onData(byte[] value) {
        if (value.length < 5) {
            return;
        }
        int head = (value[0] & 0xFF) << 8 | value[1] & 0xFF;
        int flag = (value[2] & 0xFF) << 8 | value[3] & 0xFF;
        int key = key(head, flag);
        if ((flag & 0xFF00) == 0xAC00) {
            onReport(key, value);
            return;
        }
        int index = value[4] & 0xFF;
        if (index == 0xFD) {
            codes.put(key, Response.SUCCESS);
            CountDownLatchUtil.getInstance().mySignal(latchesOf(key));
        } else if ((flag & 0xFF00) == 0xAA00) {
            byte[] part = new byte[value.length - 5];
            System.arraycopy(value, 5, part, 0, part.length);
            byte[] before = index == 0 || !replies.containsKey(key) ? new byte[]{} : replies.get(key);
            replies.put(key, ByteDataUtil.getInstance().copyTwoArrays(before, part));
        }
    }

    /**
     * Hands a report of the watch to the app as its Notify.
     */
    private void onReport(int key, byte[] value) {
        Object[] report = REPORTS.get(key);
        if (report == null) {
            LogUtils.i("report not known: " + Integer.toHexString(key));
            return;
        }
        byte[] data = Arrays.copyOfRange(value, 5, Math.min(value.length, 5 + (value[4] & 0xFF)));
        Object bean;
        if (report[1] == Integer.class) {
            bean = data.length < 4 ? null : (data[0] & 0xFF) << 24 | (data[1] & 0xFF) << 16 | (data[2] & 0xFF) << 8 | data[3] & 0xFF;
        } else {
            try {
                bean = new Gson().fromJson(new String(data, StandardCharsets.UTF_8), (Class<?>) report[1]);
            } catch (RuntimeException e) {
                bean = null;
            }
        }
        if (bean == null) {
            LogUtils.e("report not readable: " + Integer.toHexString(key));
            return;
        }
        UteListenerManager.getInstance().onNotify(new Notify((Integer) report[0], bean));
    }
}
