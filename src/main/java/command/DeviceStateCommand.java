/*
 * Drives the watch's classic Bluetooth pairing, its BT3 state flag and its bound account through
 * DeviceRequest under the device-state head. A set and a query of one sub use different flags (AB
 * and AA), so they wait on separate replies.
 */
package command;

import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.bean.HonorAccountConfig;
import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;

/**
 * The watch's classic Bluetooth (BT3) state and pairing, and the account it is bound to, under
 * DeviceRequest.HEAD_DEVICE_STATE.
 */
public class DeviceStateCommand {

    private static DeviceStateCommand instance;

    public static synchronized DeviceStateCommand getInstance() {
        if (instance == null) {
            instance = new DeviceStateCommand();
        }
        return instance;
    }

    /**
     * Asks the watch to pair its classic Bluetooth with the phone.
     */
    public Response<?> queryDeviceStatus() {
        // The value 1 goes out as the four bytes 00 00 00 01.
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_DEVICE_STATE, 0x01, 1);
    }

    public Response<DeviceBt3StateInfo> getDeviceBt3State() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_DEVICE_STATE, 0x02, DeviceBt3StateInfo.class);
    }

    public Response<HonorAccountConfig> sendHonorAccount(HonorAccountConfig config) {
        // Sends the account as JSON, then queries sub 0x03 and parses the answer as the same type.
        return DeviceRequest.getInstance().exchangeBean(DeviceRequest.HEAD_DEVICE_STATE, 0x03, config);
    }

    public Response<?> setDeviceStatusFlag(boolean open) {
        return DeviceRequest.getInstance().setFlag(DeviceRequest.HEAD_DEVICE_STATE, 0x02, open);
    }

    public Response<RequestDevicePairedState> getRequestDevicePaired(int type) {
        // Two round trips: the type goes out as a four-byte int, and the query follows only if the
        // watch acked it; otherwise the send's code is returned with no data.
        Response<?> sent = DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_DEVICE_STATE, 0x04, type);
        if (sent.getErrorCode() != Response.SUCCESS) {
            return new Response<>(sent.getErrorCode());
        }
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_DEVICE_STATE, 0x04, RequestDevicePairedState.class);
    }
}
