package command;

import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SupportAbilitySet;
import com.yc.nadalsdk.ble.open.DeviceModeJX;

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

    /**
     * Asks the watch for its feature words and keeps them in DeviceModeJX, where the app's feature
     * checks read them.
     */
    public void readSupportAbility() {
        Response<SupportAbilitySet> response = SettingCommand.getInstance().getSupportAbilitySet();
        SupportAbilitySet set = response.getData();
        if (response.getErrorCode() == Response.SUCCESS && set != null) {
            DeviceModeJX.setFunction(set.getFunction1(), set.getFunction2());
        }
    }
}
