/*
 * Writes and reads the watch's whole alarm list under sub 0x01: sendAlarms sends it as one JSON
 * array, and getAlarmList asks for it back and parses the reply.
 */
package command;

import com.google.gson.reflect.TypeToken;
import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/**
 * The watch's alarm list, under DeviceRequest.HEAD_ALARM.
 */
public class AlarmCommand {

    private static AlarmCommand instance;

    public static synchronized AlarmCommand getInstance() {
        if (instance == null) {
            instance = new AlarmCommand();
        }
        return instance;
    }

    public Response<?> sendAlarms(List<Alarm> alarms) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_ALARM, 0x01, alarms);
    }

    public Response<List<? extends Alarm>> getAlarmList() {
        // The TypeToken subclass keeps the element type, so Gson builds Alarm objects rather than
        // maps.
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_ALARM, 0x01, new TypeToken<List<Alarm>>() {
        }.getType());
    }
}
