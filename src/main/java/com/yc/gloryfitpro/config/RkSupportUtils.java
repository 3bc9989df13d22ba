/*
 * Answers, for each watch feature the app may show, whether the connected device supports it. It
 * combines the device platform (RK or JX, from DevicePlatform) with capability checks on
 * DeviceMode or DeviceModeJX, and for some features with stored mood-sensor switches from SPDao or
 * the shortcut list from ShortcutUtils. Every method is static and takes no arguments. Most read
 * those shared singletons on each call with nothing cached, so the answer reflects whatever state
 * they hold at that moment. Composite checks reuse simpler ones: isSupBpFun combines the three
 * blood-pressure checks, and the pressure, fatigue and mood checks build on isSupMoodPressureFun.
 * A few features return a fixed true or false with no device lookup.
 */
package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.ShortcutUtils;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.utesdk.ble.open.DeviceMode;

/**
 * des: 兼容處理
 **/
public class RkSupportUtils {
    /**
     * Tag passed to UteLog by the two sit-reminder checks.
     */
    private static String TAG = "RkSupportUtils";

    /**
     * Fixed answer with no device query. Sleep, ECG, blood sugar and body fat below are also
     * constants.
     */
    public static boolean isSupHeartRateFun() {
        return true;
    }

    public static boolean isSupOxygenFun() {
        return DeviceMode.isHasFunction_5(64);
    }

    public static boolean isSupBp() {
        return DeviceMode.isHasFunction_1(1048576);
    }

    /**
     * Only a JX device can report this. On RK or any other platform it returns false without
     * querying DeviceModeJX.
     */
    public static boolean isSupJxBp() {
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return DeviceModeJX.isHasFunction_2(262144);
        }
        return false;
    }

    /**
     * Both group 1 and group 5 must report the same value, 1048576. Group 1 with that value is
     * exactly what isSupBp checks, so any device that passes this check also passes isSupBp.
     */
    public static boolean isSupCsBp() {
        boolean sup1 = DeviceMode.isHasFunction_1(1048576);
        boolean sup5 = DeviceMode.isHasFunction_5(1048576);
        return sup1 && sup5;
    }

    /**
     * Checked only on RK; every other platform gets false.
     */
    public static boolean isSupElBp() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return DeviceMode.isHasFunction_7(16);
        }
        return false;
    }

    /**
     * True if any one of the three checks holds. All three run on every call because their results
     * are stored before the OR. isSupJxBp is not part of this combination.
     */
    public static boolean isSupBpFun() {
        boolean isSupBp = isSupBp();
        boolean isSupCsBp = isSupCsBp();
        boolean isSupElBp = isSupElBp();
        return isSupBp || isSupCsBp || isSupElBp;
    }

    public static boolean isSupTemperatureFun() {
        return DeviceMode.isHasFunction_5(8);
    }

    /**
     * Shared base for the pressure, fatigue and mood (non-JX) checks, and for the RK branch of
     * isSupPressureSetting.
     */
    public static boolean isSupMoodPressureFun() {
        return DeviceMode.isHasFunction_6(32);
    }

    /**
     * 压力
     */
    public static boolean isSupPressureFun() {
        // When the stored data records a mood sensor, its pressure interface switch must also
        // equal 1. With no mood sensor recorded, the switch counts as on and only the device
        // capability decides. Example: sensor present with switch 0 gives false, even if group 6
        // reports 32.
        boolean pressureSwitchOn = SPDao.getInstance().isHasMoodSensor() ? SPDao.getInstance()
                .getMoodSensorInfo().getPressureInterfaceSwitch() == 1 : true;
        boolean isSupMoodPressureFun = isSupMoodPressureFun();
        return pressureSwitchOn && isSupMoodPressureFun;
    }

    /**
     * 疲劳度
     */
    public static boolean isSupFatigueFun() {
        // Same rule applied to the fatigue switch: 1 means on, and an absent sensor counts as on.
        boolean fatigueSwitchOn = SPDao.getInstance().isHasMoodSensor() ? SPDao.getInstance()
                .getMoodSensorInfo().getFatigueInterfaceSwitch() == 1 : true;
        boolean isSupMoodPressureFun = isSupMoodPressureFun();
        return fatigueSwitchOn && isSupMoodPressureFun;
    }

    /**
     * 情绪
     */
    public static boolean isSupMoodFun() {
        // JX devices answer from DeviceModeJX group 2 alone and skip the stored mood switch. Every
        // other platform goes through the same switch-and-capability test used for pressure and
        // fatigue.
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return DeviceModeJX.isHasFunction_2(524288);
        }
        boolean moodSwitchOn = SPDao.getInstance().isHasMoodSensor() ? SPDao.getInstance()
                .getMoodSensorInfo().getMoodInterfaceSwitch() == 1 : true;
        boolean isSupMoodPressureFun = isSupMoodPressureFun();
        return moodSwitchOn && isSupMoodPressureFun;
    }

    public static boolean isSupPhysiologicalFun() {
        return DeviceMode.isHasFunction_3(32768);
    }

    public static boolean isSupCywee() {
        return DeviceMode.isHasFunction_8(32);
    }


    public static boolean isSupSleepFun() {
        return true;
    }

    public static boolean isSupEcgFun() {
        return false;
    }

    public static boolean isSupBloodSugarFun() {
        return false;
    }

    public static boolean isSupBodyFatFun() {
        return false;
    }

    /**
     * DeviceModeJX is queried even on non-JX platforms, but the AND still makes the result false
     * there.
     */
    public static boolean isSupWorldClock() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean jxWorldClock = DeviceModeJX.isHasFunction_2(32768);
        return jxWatch && jxWorldClock;
    }

    /**
     * JX watches always get the setting, and RK watches need the mood/pressure capability. Any
     * other platform gets false.
     */
    public static boolean isSupPressureSetting() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && isSupMoodPressureFun();
        return jxWatch || rkWatch;
    }

    public static boolean isSupOxygenSetting() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_5(64);
        return jxWatch || rkWatch;
    }

    /**
     * Logs the capability on each call before returning it. Non-RK platforms return false without
     * logging.
     */
    public static boolean isSupSitLunchNotDisturb() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            boolean isSupSitTime = DeviceMode.isHasFunction_2(16);
            UteLog.i(TAG, "久坐提醒 isSupSitTime = " + isSupSitTime);
            return isSupSitTime;
        }
        return false;
    }

    /**
     * Needs both the sit-reminder capability and group 6 value 65536; if either is missing the
     * result is false.
     */
    public static boolean isSupSitLunchNotDisturbTime() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            boolean isSupSitTime = DeviceMode.isHasFunction_2(16);
            boolean isSupNoRemindTime = DeviceMode.isHasFunction_6(65536);
            UteLog.i(TAG, "久坐提醒-午休免打扰 isSupSitTime = " + isSupSitTime + " isSupNoRemindTime = " + isSupNoRemindTime);
            return isSupSitTime && isSupNoRemindTime;
        }
        return false;
    }

    public static boolean isSupStepCount() {
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return DeviceMode.isHasFunction_4(4194304);
        }
        return false;
    }

    /**
     * Same shape as the next few checks (SMS reply, SOS, Bluetooth call, resting heart rate): JX
     * always true, RK needs its capability, any other platform false.
     */
    public static boolean isSupContacts() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_5(8192);
        return jxWatch || rkWatch;
    }

    public static boolean isSupSmSReply() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_6(512);
        return jxWatch || rkWatch;
    }

    public static boolean isSupSos() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_7(2);
        return jxWatch || rkWatch;
    }

    /**
     * For RK the result is inverted: the page is offered only when the shortcut route is
     * unavailable. Trace: an RK device reporting group 4 value 65536 and shortcut 8388608 sets
     * rkWatch to true, so the result is false. If either is missing, the result is true. A device
     * on neither platform leaves rkWatch false, so !rkWatch makes the result true.
     */
    public static boolean isSupScreenTimeSetting() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform();
        if (rkWatch) {
            boolean support = DeviceMode.isHasFunction_4(65536);
            boolean suppScreenTime = ShortcutUtils.getInstance().isSupportShortcutList(8388608);
            // true: the setting is reachable through the device shortcut list instead
            rkWatch = support && suppScreenTime;
        }
        return jxWatch || !rkWatch;
    }

    public static boolean isSupBtCall() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_6(262144);
        return jxWatch || rkWatch;
    }

    /**
     * 支持勿扰设置-功能支持
     */
    public static boolean isSupNotDisturb() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform();
        boolean rkSupport = false;
        if (rkWatch) {
            boolean isSupNightMode = DeviceMode.isHasFunction_1(8);//勿扰
            boolean support4 = DeviceMode.isHasFunction_4(65536);
            boolean suppNotDisturbShortcut = ShortcutUtils.getInstance().isSupportShortcutList(8192);//勿扰快捷键
            boolean isSupNotDisturbShortcut = support4 && suppNotDisturbShortcut;// true-支持勿扰快捷键
            // RK offers the page only when the night-mode capability is present and the
            // do-not-disturb shortcut route is not. Example: night mode present with both shortcut
            // checks true gives false.
            rkSupport = !isSupNotDisturbShortcut && isSupNightMode;
        }
        return jxWatch || rkSupport;
    }

    public static boolean isSupHoursSetting() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform();
        boolean rkSupport = false;
        if (rkWatch) {
            boolean support4 = DeviceMode.isHasFunction_4(65536);
            boolean suppHoursShortcut = ShortcutUtils.getInstance().isSupportShortcutList(16384);//12小时
            boolean isSupHoursShortcut = support4 && suppHoursShortcut;//true-支持12小时快捷键 否则false
            // Same inversion as the screen-time check but with no capability base: RK returns true
            // unless both group 4 value 65536 and shortcut 16384 hold. A device on neither
            // platform gets false here, unlike isSupScreenTimeSetting.
            rkSupport = !isSupHoursShortcut;
        }

        return jxWatch || rkSupport;
    }

    public static boolean isSupAlarmClock() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform();
        boolean rkSupport = false;
        if (rkWatch) {
            boolean isSupportWorldTime = DeviceMode.isHasFunction_6(131072);
            boolean isSupportClassic = DeviceMode.isHasFunction_6(1);
            // RK needs group 6 value 131072 and must not report group 6 value 1. Example:
            // reporting both gives false.
            rkSupport = isSupportWorldTime && !isSupportClassic;
        }
        return jxWatch || rkSupport;
    }

    public static boolean isSupRestHeartRate() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        boolean rkWatch = DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_8(2);
        return jxWatch || rkWatch;
    }

    public static boolean isSupEphemerisService() {
        boolean jxWatch = DevicePlatform.getInstance().isJXPlatform();
        // Evaluated on every platform, but only a JX device can make the result true.
        boolean jxEphemeris = DeviceModeJX.isHasFunction_1(256);
        return jxWatch && jxEphemeris;
    }

    public static boolean isSupChatGpt() {
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return DeviceModeJX.isHasFunction_2(2097152);
        }
        return false;
    }


    public static boolean isSupJxSmGame() {
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return DeviceModeJX.isHasFunction_2(1048576);
        }
        return false;
    }

    public static boolean isSupTwoWaySettings() {
        if (DevicePlatform.getInstance().isJXPlatform()) {
            return DeviceModeJX.isHasFunction_2(4194304);
        }
        return false;
    }

    /**
     * 非rk设备默认支持
     */
    public static boolean isSupRkGoldSetting() {
        // RK devices answer from group 5, while every non-RK platform, including JX, gets true.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return DeviceMode.isHasFunction_5(2097152);
        }
        return true;
    }
}
