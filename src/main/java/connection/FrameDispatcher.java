/*
 * Routes incoming watch frames: dispatch reads a 16-bit head from the first two bytes and passes
 * the whole frame to the singleton manager for that head. Heads with no explicit case fall through
 * to DeviceRequest when DeviceRequest.handles accepts them; otherwise they are only logged.
 * Dispatch runs synchronously on the thread that delivers the frame, so every handler runs on that
 * thread too.
 */
package connection;

import com.yc.nadalsdk.log.LogUtils;

import command.DeviceRequest;
import command.MusicCommandManager;
import command.OtaSender;
import fitness.BleCommandHandler;
import health.HealthSettingsManager;
import internal.WorkoutManager;
import manager.TimeClockManager;
import manager.WorldClockManager;
import protocol.BetaLogManager;
import protocol.MenstrualManager;
import protocol.MessageSender;
import protocol.MotionSensingManager;
import protocol.TwoWaySettingManager;
import quanelix.WeatherCommandManager;
import sync.DataSyncManager;

/**
 * Routes each frame the watch sends by its command head (its first two bytes) to the manager that
 * sent the request of that head or handles the watch's own reports under it.
 */
public class FrameDispatcher {

    private static final FrameDispatcher INSTANCE = new FrameDispatcher();

    public static FrameDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(byte[] frame) {
        // Null frames, which ConnectionManager passes when a characteristic has no value, and
        // frames shorter than four bytes are dropped silently. Every handler therefore receives at
        // least the head plus two more bytes.
        if (frame == null || frame.length < 4) {
            return;
        }
        // The head is read big-endian, so bytes 0x01 and 0xA2 give 0x01A2. Masking each byte with
        // 0xFF stops sign extension: the byte 0xA2 alone would otherwise widen to a negative int
        // and corrupt the head.
        int head = (frame[0] & 0xFF) << 8 | frame[1] & 0xFF;
        switch (head) {
            case 0x01A2:
                TimeClockManager.getInstance().onDataReceived(frame);
                break;
            case 0x01A3:
                TimeClockManager.getInstance().onResponse(frame);
                break;
            case 0x01A6:
                TwoWaySettingManager.getInstance().onData(frame);
                break;
            case 0x01B0:
                MessageSender.getInstance().onSendComplete(frame);
                break;
            case 0x01B1:
                MessageSender.getInstance().onConventionPacket(frame);
                break;
            case 0x01B2:
                MessageSender.getInstance().onNotificationPacket(frame);
                break;
            case 0x01B3:
                MessageSender.getInstance().onMessageTypePacket(frame);
                break;
            case 0x01C0:
                DataSyncManager.getInstance().onDataReceived(frame);
                break;
            case 0x01C1:
            // These three heads share one contact handler, which gets the raw frame and so can
            // still read which head arrived.
            case 0x01C2:
            case 0x01C7:
                BleCommandHandler.getInstance().handleContactFrame(frame);
                break;
            case 0x01C4:
                BleCommandHandler.getInstance().handleSettingFrame(frame);
                break;
            case 0x01C5:
                BleCommandHandler.getInstance().handleAckFrame(frame);
                break;
            case 0x01C6:
                BleCommandHandler.getInstance().handleDataFrame(frame);
                break;
            case 0x01C8:
                OtaSender.getInstance().onDataReceived(frame);
                break;
            case 0x01D1:
                BetaLogManager.getInstance().onData(frame);
                break;
            case 0x01E0:
                WeatherCommandManager.getInstance().onReceive(frame);
                break;
            case 0x01E1:
                HealthSettingsManager.getInstance().handleResponse(frame);
                break;
            case 0x01E2:
                MusicCommandManager.getInstance().onDataReceived(frame);
                break;
            case 0x01E5:
                // WorkoutManager takes three heads, 0x01E5, 0x01E8 and 0x01EC, each with its own
                // handler method.
                WorkoutManager.getInstance().handleDeviceOperatorData(frame);
                break;
            case 0x01E6:
                MenstrualManager.getInstance().onData(frame);
                break;
            case 0x01E8:
                WorkoutManager.getInstance().handleRecordData(frame);
                break;
            case 0x01EC:
                WorkoutManager.getInstance().handleWorkOutManageData(frame);
                break;
            case 0x01ED:
                WorldClockManager.getInstance().onDataReceived(frame);
                break;
            case 0x01EE:
                MotionSensingManager.getInstance().onMotionPacket(frame);
                break;
            default:
                // Explicit cases come first, so a head listed above never reaches
                // DeviceRequest.handles, even if DeviceRequest would accept it.
                if (DeviceRequest.handles(head)) {
                    DeviceRequest.getInstance().onData(frame);
                    break;
                }
                // Integer.toHexString prints without padding, so head 0x01F0 is logged as "1f0".
                LogUtils.i("no handler for head " + Integer.toHexString(head));
                break;
        }
    }
}
