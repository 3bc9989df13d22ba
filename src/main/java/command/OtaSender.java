/*
 * Drives an over-the-air upgrade exchange with a device. A state query, an empty command, the
 * download and upgrade configuration, and new-version info are sent through SubPackageSender, and
 * onDataReceived turns the replies into response codes and listener notifications. Each send
 * resets responseCode to 408, waits through CountDownLatchUtil on its own latch list, and returns
 * whatever code the matching reply branch set. The state query also gathers multi-frame state data
 * into configData, which handleStateResponse parses on the final frame into the JLOtaStateInfo
 * that is returned. readPackageHeader reads a version name from an upgrade file's text, and a
 * HandlerThread handler polls WriteState.
 */
package command;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.JLOtaSecondModeNotify;
import com.yc.nadalsdk.bean.JLOtaStateInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UpgradeConfig;
import com.yc.nadalsdk.bean.VersionConfig;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import syvora.SubPackageSender;
import brinotec.PacketParser;
import utedo.WriteState;

public class OtaSender {
    public final String emptyValue;
    /**
     * Marker searched for in the upgrade file. It is 13 characters long, which is why
     * readPackageHeader starts the version 13 characters after the marker's index.
     */
    public final String versionTag;
    /**
     * Command id for the subpackages sent by sendVersionConfig.
     */
    public final int commandId;
    /**
     * Result of every send. It is reset to 408 before each one and overwritten by whichever reply
     * branch in onDataReceived runs next.
     */
    public int responseCode;
    public final int protocolVersion;
    public List<CountDownLatch> upgradeConfigLatches;
    public List<CountDownLatch> emptyLatches;
    public byte[] sendData;
    public boolean sendFinished;
    public int sendIndex;
    public List<CountDownLatch> versionLatches;
    /**
     * Replaced with a new PackageHeader on each readPackageHeader call.
     */
    public PackageHeader packageHeader;
    public List<CountDownLatch> downloadConfigLatches;
    public List<CountDownLatch> stateLatches;
    /**
     * Reset by sendStateQuery and replaced when the state frame with flag 253 arrives.
     */
    public JLOtaStateInfo otaStateInfo;
    /**
     * Gathers state payload bytes across frames; sendStateQuery clears it so that a new query
     * never mixes with old frames.
     */
    public byte[] configData;
    public static OtaSender sharedInstance = null;

    public OtaSender() {
        this.emptyValue = "";
        this.versionTag= "<ute_version>";
        this.commandId = 0x01c8;
        this.responseCode = 408;
        this.protocolVersion = 1;
        this.upgradeConfigLatches = new ArrayList<>();
        this.emptyLatches = new ArrayList<>();
        this.sendData = null;
        this.sendFinished = false;
        this.sendIndex = 0;
        this.versionLatches = new ArrayList<>();
        this.downloadConfigLatches = new ArrayList<>();
        this.stateLatches = new ArrayList<>();
        this.configData = new byte[]{};
        initHandler();
    }

    public static synchronized OtaSender getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new OtaSender();
        }
        return sharedInstance;
    }

    /**
     * Returns otaStateInfo together with the code. If the final state frame never arrived, that is
     * the blank JLOtaStateInfo created here.
     */
    public Response<?> sendStateQuery() {
        responseCode = 408;
        configData = new byte[]{};
        otaStateInfo = new JLOtaStateInfo();
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(stateLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stateLatches);
        return new Response(responseCode, otaStateInfo);
    }

    /**
     * Waits for the 43777 reply, which gives SUCCESS only when its byte 5 is 0.
     */
    public Response<?> sendEmptyCommand() {
        responseCode = 408;
        SubPackageSender.getInstance().addSingle(new byte[]{});
        CountDownLatchUtil.getInstance().myWait(emptyLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(emptyLatches);
        return new Response(responseCode);
    }

    /**
     * Bytes 2 and 3 (0xAB, 0x05) form the command, and the matching reply 0xAB05 = 43781 releases
     * the wait. Byte 4 counts the two bytes that follow: network confirm as 1 or 0, then the
     * status cut to one byte, so 300 becomes 44.
     */
    public Response<?> sendDownloadConfig(DownloadConfig downloadConfig) {
        responseCode = 408;
        byte appUpgradeStatus = (byte) (downloadConfig.getAppUpgradeStatus());
        byte networkConfirm = (byte) (downloadConfig.getNetworkConfirm() ? 1 : 0);
        int length = 2;
        byte[] datas = new byte[]{
                0x01, (byte) 0xC8, (byte) 0xAB, (byte) 0x05,
                (byte) length, networkConfirm, appUpgradeStatus
        };
        SubPackageSender.getInstance().addSingle(datas);
        CountDownLatchUtil.getInstance().myWait(downloadConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(downloadConfigLatches);
        return new Response(responseCode);
    }

    /**
     * The version is sent as ASCII hex preceded by its byte count, half the hex length: "1.0"
     * gives 6 hex digits and a count of 3. The 43779 reply sets the code through mapErrorCode.
     */
    public Response<?> sendUpgradeConfig(UpgradeConfig upgradeConfig) {
        responseCode = 408;
        String version = upgradeConfig.getVersion();
        String versionCode = GBUtils.getInstance().stringToASCII(version);
        int codeLength = versionCode.length() / 2;
        String tempData = "" + String.format("", codeLength) + versionCode;
        SubPackageSender.getInstance().addSingle(tempData);
        CountDownLatchUtil.getInstance().myWait(upgradeConfigLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(upgradeConfigLatches);
        return new Response(responseCode);
    }

    /**
     * Command is built as in the music manager: bytes 0xAA and 0x01 give 0xAA00 + 0x01 = 43521,
     * the state-data case.
     */
    public void onDataReceived(byte[] data) {
        if (data == null || data.length < 4) {
            return;
        }
        int command_1 = data[2] << 8 & 0xff00;
        int command_2 = data[3] & 0xff;
        switch (command_1 + command_2) {
            case 44034://二次模式通知
                JLOtaSecondModeNotify otaSecondModeNotify = new JLOtaSecondModeNotify();
                // Success is true only when byte 5 equals 1; a frame without byte 5 notifies with
                // the bean's default.
                if (data.length > 5) {
                    int result = data[5] & 0xff;
                    otaSecondModeNotify.setSuccess(result == 1);
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.JL_OTA_SECOND_MODE, otaSecondModeNotify));
                break;
            case 44033://下载配置通知
                DownloadConfig downloadConfig = new DownloadConfig();
                if (data.length > 5) {
                    int result = data[5] & 0xff;
                    downloadConfig.setNetworkConfirm(result == 1);
                }
                UteListenerManager.getInstance().onNotify(new Notify(NotifyType.OTA_CONFIRM_DOWNLOAD, downloadConfig));
                break;
            // Byte 4 is a frame flag. Flag 0 starts a fresh buffer from byte 5 on, flag 253 ends
            // the transfer, and any other value appends. For example, flag 0 with 3 payload bytes,
            // then flag 1 with 2, leaves 5 bytes to parse. The 253 frame's own bytes are not
            // added.
            case 43521://升级状态分包数据
                if (data.length < 5) {
                    break;
                }
                int dataFlag = data[4] & 0xff;
                if (dataFlag == 253) {
                    byte success = data.length > 5 ? data[5] : 0;
                    LogUtils.i("mDefaultConfigurationData =" + GBUtils.getInstance().bytes2HexString(configData));
                    // Parses the gathered bytes, then signals stateLatches so sendStateQuery
                    // returns this result with SUCCESS.
                    otaStateInfo = handleStateResponse(1, 1, 1, configData);
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(stateLatches);
                } else if (dataFlag == 0) {
                    configData = new byte[data.length - 5];
                    System.arraycopy(data, 5, configData, 0, configData.length);
                } else {
                    byte[] tempData = new byte[data.length - 5];
                    System.arraycopy(data, 5, tempData, 0, tempData.length);
                    configData = ByteDataUtil.getInstance().copyTwoArrays(configData, tempData);
                }
                break;
            case 43781://下载配置应答
                responseCode = Response.SUCCESS;
                CountDownLatchUtil.getInstance().mySignal(downloadConfigLatches);
                break;
            case 43779://升级配置应答
                // The error byte is converted by mapErrorCode; a reply without byte 5 gives 400.
                if (data.length > 5) {
                    int errorCode = data[5] & 0xff;
                    responseCode = mapErrorCode(errorCode);
                } else {
                    responseCode = 400;
                }
                CountDownLatchUtil.getInstance().mySignal(upgradeConfigLatches);
                break;
            case 43777://空指令应答
                // A missing byte 5 defaults to 1, so a short reply counts as failure (400).
                int result = data.length > 5 ? data[5] & 0xff : 1;
                if (result == 0) {
                    responseCode = Response.SUCCESS;
                } else {
                    responseCode = 400;
                }
                CountDownLatchUtil.getInstance().mySignal(emptyLatches);
                break;
            case 43780://版本信息发送应答
                // The flag is taken only when byte 5 exists, so logging data[5] stays in bounds;
                // only flag 253 ends the sendVersionConfig wait.
                int flag = data.length > 5 ? data[4] & 0xff : 0;
                if (flag == 253) {
                    LogUtils.i("Send notifyNewVersion 完成 bleCrc =" + (data[5] & 0xff));
                    responseCode = Response.SUCCESS;
                    CountDownLatchUtil.getInstance().mySignal(versionLatches);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 and any unlisted value map to Response.SUCCESS, so 7 also gives SUCCESS. 1 maps to 109002,
     * 2 to -803, 3 to -802 and 4 to -1.
     */
    public final int mapErrorCode(int error) {
        int responseCode = Response.SUCCESS;
        switch (error) {
            case 0:
                break;
            case 1:
                responseCode = 109002;
                break;
            case 2:
                responseCode = -803;
                break;
            case 3:
                responseCode = -802;
                break;
            case 4:
                responseCode = -1;
                break;
            default:
                break;
        }
        return responseCode;
    }

    /**
     * Builds four fields in a fixed order, each after a fixed hex prefix: the version as ASCII hex
     * with its byte count, the file size, the check time, and the detected flag as 1 or 0. GBUtils
     * turns the joined hex text into bytes.
     */
    public final byte[] buildVersionBytes(VersionConfig versionConfig) {
        String newVersionStr = versionConfig.getVersionNumber();
        String newVersionCode = GBUtils.getInstance().stringToASCII(newVersionStr);
        long fileSize = versionConfig.getSize();
        int checkTime = versionConfig.getCheckTime();
        boolean detected = versionConfig.getDetected();
        int versionLength = newVersionCode.length() / 2;
        String dataStr = "";
        dataStr = dataStr + "01"
                + String.format("", versionLength) + newVersionCode;
        dataStr = dataStr + "0204"
                + String.format("", fileSize);
        dataStr = dataStr + "0304"
                + String.format("", checkTime);
        dataStr = dataStr + "0401"
                + String.format("", detected ? 1 : 0);
        return GBUtils.getInstance().hexStringToBytes(dataStr);
    }

    /**
     * Sends the version bytes in subpackages under commandId, naming 43780 as the reply command,
     * and waits until that reply arrives with flag 253.
     */
    public Response<?> sendVersionConfig(VersionConfig versionConfig) {
        responseCode = 408;
        byte[] bytes = buildVersionBytes(versionConfig);
        sendData = bytes;
        LogUtils.i("mAllSendData.length() =" + sendData.length);
        sendIndex = 0;
        sendFinished = false;
        SubPackageSender.getInstance().addSubPackage(commandId, 43780, sendData);
        CountDownLatchUtil.getInstance().myWait(versionLatches);
        CountDownLatchUtil.getInstance().removeCountDownLatch(versionLatches);
        return new Response(responseCode);
    }

    /**
     * Builds a new JLOtaStateInfo on each call. An item with flag 1 sets the OTA state from its
     * packet value, flag 2 sets the version from its ASCII bytes, and other flags are ignored. The
     * result is logged as JSON through Gson.
     */
    public final JLOtaStateInfo handleStateResponse(int offset, int flagLength, int lengthSize, byte[] data) {
        JLOtaStateInfo otaStateInfo = new JLOtaStateInfo();
        List<DevicePacketDataInfo> deviceList = PacketParser.getInstance().parse(offset, flagLength, lengthSize, data);
        for (int i = 0; i < deviceList.size(); i++) {
            DevicePacketDataInfo deviceInfo = deviceList.get(i);
            int command = deviceInfo.getFlag();
            int length = deviceInfo.getLength();
            byte[] deviceData = deviceInfo.getPacketData();
            int byteData = deviceInfo.getPacketValue();
            switch (command) {
                case 1:
                    otaStateInfo.setOtaState(byteData);
                    break;
                case 2:
                    otaStateInfo.setVersion(GBUtils.getInstance().asciiByteToString(deviceData));
                    break;
            }
        }
        LogUtils.i("JLOtaStateInfo =" + new Gson().toJson(otaStateInfo));
        return otaStateInfo;
    }

    /**
     * Without the marker, the header is returned with no version name. If fewer than 12 characters
     * follow the marker, substring throws StringIndexOutOfBoundsException.
     */
    public PackageHeader readPackageHeader(File file) throws IOException {
        packageHeader = new PackageHeader();
        String tempData = readFileText(file);
        if (tempData.contains(versionTag)) {
            String newVersion = tempData.substring(tempData.indexOf(versionTag) + 13,
                    (tempData.indexOf(versionTag) + 13) + 12);
            LogUtils.i("versionName =" + newVersion);
            packageHeader.setVersionName(newVersion);
        }
        return packageHeader;
    }

    /**
     * Lines are joined without separators and decoded with the platform default charset. An
     * IOException from opening or reading passes to the caller after the finally block runs.
     */
    public String readFileText(File file) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        InputStream fis = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String nextString;
            while ((nextString = br.readLine()) != null) {
                stringBuilder.append(nextString);
                if (nextString.contains("")) {
                    break;
                }
            }
        } finally {
            if (fis != null) {
                fis.close();
            }
            if (fis != null) {
                br.close();
            }
            if (fis != null) {
                isr.close();
            }
        }
        return stringBuilder.toString();
    }

    public Handler handler;

    /**
     * Each call starts a new HandlerThread, and the handler runs on its Looper, away from the
     * caller's thread.
     */
    public final void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {

            @Override
            public void handleMessage(Message msg) {
                // Only what == 1 is handled, and once WriteState stops being busy nothing is
                // reposted. A new Message carries arg1 forward because the handled one still
                // belongs to the Looper.
                if (msg.what == 1) {
                    // keep polling every 20 ms while sending is still in progress
                    if (WriteState.getInstance().isBusy()) {
                        LogUtils.i("");
                        Message message = new Message();
                        message.what = 1;
                        message.arg1 = msg.arg1;
                        getHandler(OtaSender.this).sendMessageDelayed
                                (message, 20L);
                    }
                }
            }
        };
    }

    /**
     * Static accessor that the anonymous handler uses to repost to its own handler.
     */
    public static Handler getHandler(OtaSender otaSender) {
        return otaSender.handler;
    }
}
