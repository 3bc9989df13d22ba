package command;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

    private static DeviceRequest instance;

    private final Map<Integer, List<CountDownLatch>> latches = new HashMap<>();
    private final Map<Integer, byte[]> replies = new HashMap<>();
    private final Map<Integer, Integer> codes = new HashMap<>();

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
        if (sent.getErrorCode() != 100000) {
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
        if (code != 100000) {
            return new Response<>(code);
        }
        String json = new String(replies.get(key), StandardCharsets.UTF_8);
        try {
            T value = new Gson().fromJson(json, type);
            return new Response<>(100000, value);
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
            if (response.getErrorCode() == 100000) {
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
        if (code != 100000) {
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
        int index = value[4] & 0xFF;
        if (index == 0xFD) {
            codes.put(key, 100000);
            CountDownLatchUtil.getInstance().mySignal(latchesOf(key));
        } else if ((flag & 0xFF00) == 0xAA00) {
            byte[] part = new byte[value.length - 5];
            System.arraycopy(value, 5, part, 0, part.length);
            byte[] before = index == 0 || !replies.containsKey(key) ? new byte[]{} : replies.get(key);
            replies.put(key, ByteDataUtil.getInstance().copyTwoArrays(before, part));
        }
    }
}
