/*
 * Sends music commands and play information to a device through SubPackageSender, and turns the
 * device's replies into results and listener notifications. Each send method resets responseCode
 * to 408, queues its bytes, then waits through CountDownLatchUtil on its own latch list.
 * onDataReceived is fed incoming frames; it sets responseCode and signals the list that matches
 * the reply, so the waiting send returns whatever code was set by then. Play-status and
 * watch-control frames, arriving either singly or grouped and split by handleDevicePackets, become
 * Notify objects passed to UteListenerManager. One shared instance comes from getInstance, and its
 * constructor starts a HandlerThread whose handler polls WriteState.
 */
package command;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.MusicAppPlayInfo;
import com.yc.nadalsdk.bean.MusicAppStatus;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;
import utedo.WriteState;

public class MusicCommandManager {
    /**
     * Command id given to addSubPackage in sendPlayInfo; 0x01e2 equals the first two bytes, 0x01
     * and 0xE2, of the single music-control packet.
     */
    public final int sendCommandId;
    /**
     * Code returned by every send method. It is reset to 408 before each send and replaced only
     * when onDataReceived sees a matching reply. One field serves all request types, so whichever
     * reply arrives last sets it.
     */
    public int responseCode;
    /**
     * Waiters of sendPlayInfo, released only when the subpackage acknowledgement (command 43947)
     * carries flag 253.
     */
    public List<CountDownLatch> sendDataLatches;

    public final int protocolVersion;
    /**
     * sendPlayInfo sets this payload, sendIndex and sendFinished before each subpackage transfer,
     * resetting the index to 0 and the flag to false.
     */
    public byte[] sendData;
    public boolean sendFinished;
    public int sendIndex;

    /**
     * Waiters of sendMusicControl, released by the 43782 reply.
     */
    public List<CountDownLatch> musicControlLatches;
    /**
     * Waiters of sendEmptyCommand, released by the 43783 reply.
     */
    public List<CountDownLatch> emptyCommandLatches;
    /**
     * Created lazily by getInstance, which is synchronized so that concurrent first calls still
     * build only one instance and so only one polling thread.
     */
    public static MusicCommandManager sharedInstance = null;

    public MusicCommandManager() {
        this.sendCommandId = 0x01e2;
        this.responseCode = 408;
        this.sendDataLatches = new ArrayList<>();
        this.protocolVersion = 1;
        this.sendData = null;
        this.sendFinished = false;
        this.sendIndex = 0;
        this.musicControlLatches = new ArrayList<>();
        this.emptyCommandLatches = new ArrayList<>();
        initHandler();
    }

    public static synchronized MusicCommandManager getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new MusicCommandManager();
        }
        return sharedInstance;
    }

    /**
     * Maps the caller's code to a control byte: Response.SUCCESS gives 1, 136001 gives 2 and
     * 136002 gives 3, while any other value keeps the default 1. For example, 136002 sends the
     * packet ending in 0x03.
     */
    public Response<?> sendMusicControl(int bleControl) {
        int control = 1;
        responseCode = 408;
        switch (bleControl) {
            case Response.SUCCESS:
                control = 1;
                break;
            case 136001:
                control = 2;
                break;
            case 136002:
                control = 3;
                break;
        }
        // Bytes 2 and 3 (0xAB, 0x06) form the command; the device's reply with command 0xAB06 =
        // 43782 is the case that signals musicControlLatches. Byte 4 holds 0x01, the count of
        // bytes that follow, and byte 5 is the control.
        byte[] datas = new byte[]{
                0x01, (byte) 0xE2, (byte) 0xAB, (byte) 0x06,
                (byte) 0x01, (byte) control
        };
        SubPackageSender.getInstance().addSingle(datas);
        // Waits on the list and then removes the latch through the same utility, before the
        // Response is built from whatever responseCode holds at that moment.
        CountDownLatchUtil.getInstance().myWait(musicControlLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(musicControlLatches);
        return new Response(responseCode);
    }

    /**
     * Frames under 4 bytes are dropped because bytes 2 and 3 hold the command. Every branch that
     * reads a later byte checks the frame length first.
     */
    public void onDataReceived(byte[] data) {
        if (data == null || data.length < 4) {
            return;
        }
        // Masking with 0xff00 removes the sign extension of a negative byte. For example, data[2]
        // = 0xAB (-85) and data[3] = 0x03 give 0xAB00 + 0x03 = 0xAB03 = 44035, the play-status
        // case.
        int command_1 = data[2] << 8 & 0xff00;
        int command_2 = data[3] & 0xff;
        switch (command_1 + command_2) {
            case 44035://音乐播放通知
                MusicAppStatus musicAppStatus = new MusicAppStatus();
                // Status is read from byte 5 only when present; a shorter frame still notifies,
                // with a MusicAppStatus whose status was never set.
                if (data.length > 5) {
                    musicAppStatus.setStatus(data[5] & 0xff);
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MUSIC_APP_STATUS, musicAppStatus));
                break;
            case 43782://音乐控制应答
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(musicControlLatches);
                break;
            case 43783://空指令应答
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(emptyCommandLatches);
                break;
            case 44033://手表音乐控制通知
                // Byte 4 gives the payload size. A size of 1 means the control is in byte 5, and a
                // size of 2 adds the volume in byte 6. Any other size, or a frame too short for
                // it, still sends a notification with an unfilled MusicDeviceControl.
                int deviceMusicControlDataLength = data.length > 4 ? data[4] & 0xff : 0;
                MusicDeviceControl musicDeviceControl = new MusicDeviceControl();
                if (deviceMusicControlDataLength == 1 && data.length > 5) {
                    musicDeviceControl.setControl(data[5] & 0xff);
                } else if (deviceMusicControlDataLength == 2 && data.length > 6) {
                    musicDeviceControl.setControl(data[5] & 0xff);
                    musicDeviceControl.setVolume(data[6] & 0xff);
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MUSIC_DEVICE_CONTROL, musicDeviceControl));
                break;
            case 43947://分包数据发送应答
                // The flag is taken only when byte 5 also exists, so the log of data[5] stays in
                // bounds. Only flag 253 ends the sendPlayInfo wait; other flags leave it waiting.
                int flag = data.length > 5 ? data[4] & 0xff : 0;
                if (flag == 253) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (data[5] & 0xff));
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(sendDataLatches);
                }
                break;
            case 44204://分包数据
                handleDevicePackets(4, 2, 1, data);
                break;
            default:
                break;
        }
    }

    /**
     * Splits a frame carrying several items through PacketParser and handles each item by its
     * flag. The flags 44035 and 44033 mean the same as the single-frame cases, and items with
     * other flags are skipped.
     */
    public final void handleDevicePackets(int offset, int flagLength, int lengthSize, byte[] data) {
        List<DevicePacketDataInfo> deviceList = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        for (int i = 0; i < deviceList.size(); i++) {
            DevicePacketDataInfo deviceInfo = deviceList.get(i);
            int command = deviceInfo.getFlag();
            int length = deviceInfo.getLength();
            byte[] deviceData = deviceInfo.getPacketData();
            int byteData = deviceInfo.getPacketValue();
            switch (command) {
                case 44035://音乐播放通知
                    MusicAppStatus musicAppStatus = new MusicAppStatus();
                    musicAppStatus.setStatus(byteData);
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MUSIC_APP_STATUS, musicAppStatus));
                    break;
                case 44033://手表音乐控制通知
                    int control;
                    int volume;
                    MusicDeviceControl musicDeviceControl = new MusicDeviceControl();
                    // The size check is paired with a check on the real byte array, so a null or
                    // short array never indexes out of bounds; it just yields an unfilled control
                    // that is still notified.
                    if (length == 1 && deviceData != null && deviceData.length > 0) {
                        control = deviceData[0] & 0xff;
                        musicDeviceControl.setControl(control);
                    } else if (length == 2 && deviceData != null && deviceData.length > 1) {
                        control = deviceData[0] & 0xff;
                        musicDeviceControl.setControl(control);
                        volume = deviceData[1] & 0xff;
                        musicDeviceControl.setVolume(volume);
                    }
                    UteListenerManager.getInstance().onNotify(new Notify(NotifyType.MUSIC_DEVICE_CONTROL, musicDeviceControl));
                    break;
            }
        }
    }

    /**
     * Queues an empty byte array and waits for the 43783 reply, which sets SUCCESS; otherwise 408
     * is returned.
     */
    public Response<?> sendEmptyCommand() {
        responseCode = 408;
        byte[] datas = new byte[]{};
        SubPackageSender.getInstance().addSingle(datas);
        CountDownLatchUtil.getInstance().myWait(emptyCommandLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(emptyCommandLatches);
        return new Response(responseCode);
    }

    /**
     * Appends the singer and the song only when each is non-empty, each as unicode hex preceded by
     * its byte count, which is half the hex length (8 hex digits give 4). Play state, maximum
     * volume and current volume are always appended, and GBUtils turns the hex text into bytes.
     */
    public final byte[] buildPlayInfoBytes(MusicAppPlayInfo playInfo) {
        StringBuilder allStr = new StringBuilder();
        String singerName = playInfo.getSingerName();
        String songName = playInfo.getSongName();
        int playStatus = playInfo.getPlayState();
        int maxVolume = playInfo.getMaxVolume();
        int currentVolume = playInfo.getCurrentVolume();
        if (!TextUtils.isEmpty(singerName)) {
            String singerNameCode = GBUtils.getInstance().string2unicode(singerName);
            int codeLength = singerNameCode.length() / 2;
            allStr.append("");
            allStr.append(String.format("", codeLength));
            allStr.append(singerNameCode);
        }
        if (!TextUtils.isEmpty(songName)) {
            String songNameCode = GBUtils.getInstance().string2unicode(songName);
            int codeLength = songNameCode.length() / 2;
            allStr.append("");
            allStr.append(String.format("", codeLength));
            allStr.append(songNameCode);
        }
        allStr.append("");
        allStr.append(String.format("", playStatus));
        allStr.append("");
        allStr.append(String.format("", maxVolume));
        allStr.append("");
        allStr.append(String.format("", currentVolume));
        return GBUtils.getInstance().hexStringToBytes(allStr.toString());
    }

    /**
     * Returns 701 without sending when no bytes could be built. Otherwise it sends the payload in
     * subpackages under sendCommandId, naming 43947 as the reply command, and waits until
     * onDataReceived sees that reply with flag 253.
     */
    public Response<?> sendPlayInfo(MusicAppPlayInfo playInfo) {
        byte[] playInfoBytes = buildPlayInfoBytes(playInfo);
        if (playInfoBytes == null) {
            return new Response(701);
        }
        responseCode = 408;
        sendData = playInfoBytes;
        LogUtils.i("mAllSendData.length() =" + sendData.length);
        sendIndex = 0;
        sendFinished = false;
        SubPackageSender.getInstance().addSubPackage(sendCommandId, 43947, sendData);
        CountDownLatchUtil.getInstance().myWait(sendDataLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sendDataLatches);
        return new Response(responseCode);
    }

    public Handler handler;

    /**
     * Each call starts a new HandlerThread, and the handler runs on that thread's Looper, so its
     * messages never run on the caller's thread.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Only messages with what == 1 are handled. When WriteState is no longer busy,
                // nothing is reposted and the chain ends. A fresh Message carries arg1 forward
                // because the one being handled still belongs to the Looper until dispatch
                // returns.
                if (msg.what == 1) {
                    // keep polling every 20 ms while sending is still in progress
                    if (WriteState.getInstance().isBusy()) {
                        LogUtils.i("");
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1;
                        getHandler(MusicCommandManager.this).sendMessageDelayed
                                (message, 20L);
                    }
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous handler uses to repost to its own handler.
     */
    public static Handler getHandler(MusicCommandManager musicManager) {
        return musicManager.handler;
    }
}
