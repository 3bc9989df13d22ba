package command;

import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.Response;

/**
 * The watch's device and battery information, under DeviceRequest.HEAD_DEVICE_INFO.
 */
public class DeviceInfoCommand {

    private static DeviceInfoCommand instance;

    public static synchronized DeviceInfoCommand getInstance() {
        if (instance == null) {
            instance = new DeviceInfoCommand();
        }
        return instance;
    }

    public Response<DeviceInfo> queryDeviceInfo() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_DEVICE_INFO, 0x01, DeviceInfo.class);
    }

    public Response<BatteryInfo> getBatteryInfo() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_DEVICE_INFO, 0x02, BatteryInfo.class);
    }
}
