package com.yc.gloryfitpro.model.main.device;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.TimeDisplay;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.reactivex.schedulers.Schedulers;

/**
 * Sends what the settings screens store on the phone to the connected watch: units, time format,
 * SOS contacts, world clocks and the daily goals. Each command runs off the main thread, one after
 * another; while no watch is connected nothing is sent and the call returns false.
 */
public class WatchSettingModelImpl extends BaseModel {

    private boolean send(Consumer<UteBleConnection> command) {
        if (!isConnect()) {
            return false;
        }
        Schedulers.single().scheduleDirect(() -> command.accept(getUteBleConnection()));
        return true;
    }

    /** The watch's time format for SPDao's choice: 1 for 12-hour, 2 for 24-hour, 0 follows the phone. */
    public static int watchTimeFormat(int chosen) {
        return chosen != 0 ? chosen : (CalendarUtil.is24HourFormat() ? 2 : 1);
    }

    /** 0 for kilometres, 1 for miles, as the weight (kg, lb) and temperature (C, F) units count. */
    public boolean setLengthUnit(boolean km) {
        return send(c -> c.setLengthUnits(km ? 0 : 1));
    }

    public boolean setWeightUnit(int unit) {
        return send(c -> c.setWeightUnit(unit));
    }

    public boolean setTemperatureUnit(int unit) {
        return send(c -> c.setTemperatureUnit(unit));
    }

    public boolean setTimeFormat(int chosen) {
        TimeDisplay timeDisplay = new TimeDisplay();
        timeDisplay.setTimeFormat(watchTimeFormat(chosen));
        return send(c -> c.setTimeDisplay(timeDisplay));
    }

    /** The SOS contacts, numbers as the phone stores them. */
    public boolean syncSosCallInfo(List<SosCallInfoDao> contacts) {
        List<SosCallInfo> list = new ArrayList<>();
        for (SosCallInfoDao dao : contacts) {
            SosCallInfo info = new SosCallInfo();
            info.setName(dao.getName());
            info.setPhone(dao.getPhone());
            list.add(info);
        }
        return send(c -> c.syncSosCallInfo(list));
    }

    /** The chosen cities; an offset such as "+05:30" goes as 5.30 (hours, then minutes after the point). */
    public boolean setWorldClock(List<WorldClockInfoBean> cities) {
        List<WorldClockInfo> list = new ArrayList<>();
        for (WorldClockInfoBean bean : cities) {
            String time = bean.getTime();
            int sign = time.startsWith("-") ? -1 : 1;
            String[] parts = time.replace("+", "").replace("-", "").split(":");
            WorldClockInfo info = new WorldClockInfo();
            info.setCityName(bean.getCity());
            info.setTimeZone(sign * (Integer.parseInt(parts[0]) + (parts.length > 1 ? Integer.parseInt(parts[1]) / 100f : 0)));
            list.add(info);
        }
        return send(c -> c.setWorldClock(list));
    }

    /** The daily goals: steps, kcal and distance in metres. */
    public boolean setMotionGoal(int steps, int calories, int distanceMetres) {
        MotionGoalConfig config = new MotionGoalConfig();
        config.setGoalStep(steps);
        config.setGoalCalorie(calories);
        config.setGoalDistance(distanceMetres);
        return send(c -> c.setMotionGoal(config));
    }
}
