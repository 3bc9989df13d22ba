/*
 * Wraps the do-not-disturb head of the shared DeviceRequest. One method writes a DoNotDisturbInfo
 * bean and the other reads one back, and both use sub-command 0x01, so the same selector serves
 * both setting and querying.
 */
package command;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Response;

/**
 * The watch's do-not-disturb setting, under DeviceRequest.HEAD_DO_NOT_DISTURB.
 */
public class DoNotDisturbCommand {

    private static DoNotDisturbCommand instance;

    public static synchronized DoNotDisturbCommand getInstance() {
        if (instance == null) {
            instance = new DoNotDisturbCommand();
        }
        return instance;
    }

    public Response<?> sendDoNotDisturb(DoNotDisturbInfo info) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_DO_NOT_DISTURB, 0x01, info);
    }

    public Response<DoNotDisturbInfo> getDoNotDisturbInfo() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_DO_NOT_DISTURB, 0x01, DoNotDisturbInfo.class);
    }
}
