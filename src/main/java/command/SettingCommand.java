/*
 * Wraps the setting head of the shared DeviceRequest in one method per sub-command, choosing the
 * call by payload kind: setValue for ints, setFlag for booleans, setBytes for hand-built arrays,
 * setBean for objects and query for typed answers. Some selectors are both written and read here.
 * 0x01 and 0x03 are read by getScreenAutoLightSwitch and getDefaultInteger and can be written
 * through sendSettingCommand. 0x12 is written by setTimeValue and read by getIntegerValue.
 */
package command;

import com.google.gson.reflect.TypeToken;
import com.yc.nadalsdk.bean.AppPermissionSet;
import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.bean.SupportAbilitySet;

import java.util.List;

/**
 * The watch's own settings (screen, language, units, camera, finding the watch, factory reset),
 * under DeviceRequest.HEAD_SETTING. Selectors 0x01 to 0x05 of sendSettingCommand are the
 * one-value settings that DeviceCommandManager names; the others have their own sub-commands.
 */
public class SettingCommand {

    private static SettingCommand instance;

    public static synchronized SettingCommand getInstance() {
        if (instance == null) {
            instance = new SettingCommand();
        }
        return instance;
    }

    /**
     * Sends value in length bytes (big-endian) as the setting that selector picks.
     */
    public Response<?> sendSettingCommand(int selector, int length, int value) {
        // Packs value big-endian into exactly length bytes. For example, value 0x0102 with length
        // 2 gives {0x01, 0x02}, while length 1 keeps only the low byte 0x02. Length 0 sends an
        // empty array, and a negative length throws NegativeArraySizeException here.
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (value >> (8 * (length - 1 - i)));
        }
        return DeviceRequest.getInstance().setBytes(DeviceRequest.HEAD_SETTING, selector, data);
    }

    /** Camera state. */
    public Response<?> queryModeResponse(int status) {
        // Camera state goes on 0x10, a separate selector from the camera permission flag that
        // setPaceFlag writes on 0x17.
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_SETTING, 0x10, status);
    }

    public Response<FindWearState> getFindWearState() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x11, FindWearState.class);
    }

    public Response<ScreenAutoLightSwitch> getScreenAutoLightSwitch() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x01, ScreenAutoLightSwitch.class);
    }

    /** Language. */
    public Response<?> setTimeValue(int language) {
        // Language alone is written as one value on 0x12; sendPair sends it together with its type
        // on 0x13 instead.
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_SETTING, 0x12, language);
    }

    /** Current language. */
    public Response<Integer> getIntegerValue() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x12, Integer.class);
    }

    /** Screen-on duration. */
    public Response<Integer> getDefaultInteger() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x03, Integer.class);
    }

    /** Language with its type. */
    public Response<?> sendPair(int language, int type) {
        // Eight bytes are sent: language then type, each as a big-endian 32-bit int. For example,
        // language 1 and type 2 give {0,0,0,1,0,0,0,2}.
        return DeviceRequest.getInstance().setBytes(DeviceRequest.HEAD_SETTING, 0x13, new byte[]{
                (byte) (language >> 24), (byte) (language >> 16), (byte) (language >> 8), (byte) language,
                (byte) (type >> 24), (byte) (type >> 16), (byte) (type >> 8), (byte) type});
    }

    public Response<?> sendAppPermissions(AppPermissionSet permissions) {
        return DeviceRequest.getInstance().setBean(DeviceRequest.HEAD_SETTING, 0x14, permissions);
    }

    /** Languages the watch supports. */
    public Response<List<Integer>> getIntegerListState() {
        // The anonymous TypeToken subclass keeps the generic List<Integer> type at run time, which
        // a class literal cannot express, so query receives the full element type and not a raw
        // List.
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x15, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /** Factory reset of the given kind. */
    public Response<?> setWorkoutValue(int factoryType) {
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_SETTING, 0x16, factoryType);
    }

    /** Camera permission. */
    public Response<?> setPaceFlag(boolean allow) {
        return DeviceRequest.getInstance().setFlag(DeviceRequest.HEAD_SETTING, 0x17, allow);
    }

    /** Disconnect reminder. */
    public Response<?> setDeviceSettingFlag(boolean open) {
        return DeviceRequest.getInstance().setFlag(DeviceRequest.HEAD_SETTING, 0x18, open);
    }

    /** Screen-on durations the watch offers. */
    public Response<List<Integer>> getIntegerListInterface() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x19, new TypeToken<List<Integer>>() {
        }.getType());
    }

    public Response<DefaultConfiguration> getDefaultConfiguration() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x1A, DefaultConfiguration.class);
    }

    public Response<SupportAbilitySet> getSupportAbilitySet() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x1B, SupportAbilitySet.class);
    }

    /** Weight unit. */
    public Response<?> setRecordValue(int weightUnit) {
        return DeviceRequest.getInstance().setValue(DeviceRequest.HEAD_SETTING, 0x1C, weightUnit);
    }

    /** Largest language package the JL watch takes. */
    public Response<Integer> getVolatileValue() {
        return DeviceRequest.getInstance().query(DeviceRequest.HEAD_SETTING, 0x1D, Integer.class);
    }
}
