/*
 * Collects a log dump that the connected device streams in packets, and writes it as hex text to a
 * file that the caller's callback supplies. start resets the buffer and output file, sends a
 * request packet and then waits on the latches list. onData is called for each incoming packet: it
 * fills dataBuffer and reports found, start and progress to the callback. On the end packet it
 * saves the file, reports completion and signals the latches so start can return. Device event
 * reports arriving through the same onData become LogFeedback notifications instead.
 */
package protocol;

import android.text.TextUtils;

import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.LogFeedback;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import syvora.SubPackageSender;


public class BetaLogManager {

    public static BetaLogManager instance;
    public final int replyCode = 0x01D1;
    public int status = 408;
    /**
     * Latches that start waits on and that onData's end-packet branch signals, both through
     * CountDownLatchUtil.
     */
    public List<CountDownLatch> latches = new ArrayList<>();
    /**
     * Set only from callback.onStart in the first packet, and reset to null by start; a null here
     * after a transfer is what both start and onData treat as "no data" (onFail 701).
     */
    public File outFile;
    /**
     * Payload collected across packets: the first packet replaces it and each middle packet
     * appends to it.
     */
    public byte[] dataBuffer = new byte[0];
    /**
     * Size announced in bytes 6–9 of the first packet, passed on unchanged as the total in
     * onProgress.
     */
    public int totalSize = 0;
    /**
     * Payload byte count so far; it is updated only when a callback is set.
     */
    public int receivedSize = 0;
    public FileService.MultiCallback callback;

    // 获取单例
    public synchronized static BetaLogManager getInstance() {
        if (instance == null) {
            instance = new BetaLogManager();
        }
        return instance;
    }

    public BetaLogManager() {
    }

    /**
     * 格式化并保存数据
     */
    public final String formatAndSave(String input) {
        int totalLength = input.length();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < input.length()) {
            // 获取每段的结束索引
            int endIndex = Math.min(i + 320, totalLength);
            sb.append(input.substring(i, endIndex));
            sb.append("\n");
            i = endIndex;
        }
        writeFile(outFile, sb.toString());

        return sb.toString();

    }

    /**
     * Blocks the calling thread until onData signals the end packet, so the returned future is
     * already done. callback is stored first so that onData reports to it. If no file was obtained
     * during the transfer, onFail(701) is reported here after the wait.
     */
    public Future<?> start(FileService.MultiCallback callback) {
        this.callback = callback;
        // 初始化
        outFile = null;
        dataBuffer = new byte[0];
        FutureImpl future = new FutureImpl();
        byte[] mInData = {};

        SubPackageSender.getInstance().addSingle(mInData);
        // 获取信号量
        CountDownLatchUtil.getInstance().myWait(latches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(latches);


        future.setDone(true);
        if (this.callback != null && outFile == null) {
            this.callback.onFail(701, new Throwable("no data"));
        }

        return future;
    }


    /**
     * 向本地文件写入数据
     *
     * @param outFile 待写入File文件
     * @param data    数据
     */
    public final void writeFile(File outFile, String data) {
        if (outFile == null || TextUtils.isEmpty(data)) {
            return;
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
            FileWriter writer = new FileWriter(outFile);
            writer.flush();
            writer.write(data );
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        LogUtils.i("outFile.length() =" + outFile.length());
    }

    public void onData(byte[] data) {
        // Bytes 2–3 form a big-endian command; masking removes sign extension, e.g. bytes
        // 0xAA,0x04 give (0xFFFFAA00 & 0xFF00) | 0x04 = 0xAA04.
        int cmd = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);
        if (cmd == 0xAA04) {
            int subCMD = ((data[4] << 8) & 0xFF00) | (data[5] & 0xFF);
            // End packet: the whole buffer is saved as hex, the callback is told the result, and
            // start is released.
            if (subCMD == 0xfdfd) {
                byte crc = data[6];
                LogUtils.debug("betaData =" + GBUtils.getInstance().bytes2HexString(dataBuffer));
                formatAndSave(GBUtils.getInstance().bytes2HexString(dataBuffer));
                if (callback != null) {
                    if (null != outFile) {
                        callback.onCompleted(outFile.getName());
                    } else {
                        callback.onFail(701, new Throwable("no data"));
                    }
                }
                // 释放
                CountDownLatchUtil.getInstance().mySignal(latches);
            } else if (subCMD == 0x0000) {//第一包
                // Big-endian 4-byte total at bytes 6–9, e.g. 00 00 01 00 gives 256; the payload
                // starts at byte 10.
                totalSize = ((data[6] & 0xFF) << 24)
                        | ((data[7] & 0xFF) << 16)
                        | ((data[8] & 0xFF) << 8)
                        | (data[9] & 0xFF);
                LogUtils.i("betaData total=" + totalSize);
                byte[] temp = new byte[data.length - 10];
                System.arraycopy(data, 10, temp, 0, temp.length);
                dataBuffer = temp;
                LogUtils.i("betaData 1=" + GBUtils.getInstance().bytes2HexString(dataBuffer));
                // One file name is made per transfer and offered via onFound; onStart may then
                // return the File to write to, and a null return leaves outFile unset.
                String[] filenamelist = new String[]{createFileName()};
                if (callback != null) {
                    callback.onFound(filenamelist);
                }


                if (null != callback) {
                    File file = callback.onStart(filenamelist[0]);
                    LogUtils.i("onstart file=" + file);
                    if (null != file) {
                        outFile = file;
                    }
                }

                if (null == callback) {
                    return;
                }
                // Counts this packet's payload; a 20-byte first packet gives 10.
                receivedSize = data.length - 6 - 4;

            } else {//中间包
                // Middle packets carry payload from byte 6; a 16-byte packet adds 10 bytes.
                byte[] temp = new byte[data.length - 6];
                System.arraycopy(data, 6, temp, 0, temp.length);
                dataBuffer = ByteDataUtil.getInstance().copyTwoArrays(dataBuffer, temp);


                LogUtils.debug("betaData 2=" + GBUtils.getInstance().bytes2HexString(dataBuffer));


                if (null == callback) {
                    return;
                }
                receivedSize += data.length - 6;

            }
            // Reached after every 0xAA04 packet that did not return early, the end packet
            // included, so progress is also reported once after completion.
            if (null != outFile) {
                callback.onProgress(outFile.getName(), receivedSize, totalSize);
            }
        } else if (cmd == 0xAC01) {
            // Byte 4 selects the layout: 1 carries only an event type at byte 5, 2 adds extra info
            // at byte 6, and any other value sends an empty feedback.
            int reason = (data[4] & 0xFF);
            LogFeedback feedback = new LogFeedback();
            if (reason == 0x01) {
                int eventType = (data[5] & 0xFF);
                feedback.setEventType(eventType);
            } else if (reason == 0x02) {
                int eventType = (data[5] & 0xFF);
                int reason2 = (data[6] & 0xFF);
                feedback.setEventType(eventType);
                feedback.setEventInfo(reason2);

            }
            UteListenerManager.getInstance().onNotify(new Notify(NotifyType.DEVICE_EVENT_REPORT, feedback));
        }
    }
    public final String createFileName() {
        // With a device address, the name is a formatted current time, the address and a fixed
        // suffix; with none, only the fixed suffix is used.
        String curDeviceId = UteBleClient.getUteBleClient().getDeviceAddress();
        String filename ;
        if (!TextUtils.isEmpty(curDeviceId)) {
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("");
            String timeName = dateFormat.format(date);
            filename = timeName + "_" + curDeviceId + "_" + "runtimeBetaLogFile.log";

        } else {
            filename = "runtimeBetaLogFile.log";
        }
        return filename;
    }
}
