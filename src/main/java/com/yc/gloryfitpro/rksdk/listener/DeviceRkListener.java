/*
 * Ten callbacks fall into two groups. Status replies carry a result flag with an int or raw bytes:
 * simple, music, camera and shortcut switch. Readings carry one bean each: heart rate, steps, mood
 * sensor, blood pressure, mood pressure and oxygen.
 */
package com.yc.gloryfitpro.rksdk.listener;

import com.yc.utesdk.bean.BloodPressureInfo;
import com.yc.utesdk.bean.HeartRateInfo;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;
import com.yc.utesdk.bean.MoodSensorInterfaceInfo;
import com.yc.utesdk.bean.OxygenInfo;
import com.yc.utesdk.bean.StepOneDayAllInfo;

/**
 * Events an RK watch reports by itself. Each listener overrides the ones it shows; the rest do
 * nothing.
 */
public interface DeviceRkListener {
    default void onSimpleCallback(boolean result, int status) {
    }

    default void onDeviceMusicStatus(boolean result, int status) {
    }

    default void onDeviceCameraStatus(boolean result, int status) {
    }

    /**
     * The shortcut switch state arrives as raw bytes, not as a parsed bean.
     */
    default void onDeviceShortcutSwitchStatus(boolean result, byte[] data) {
    }

    default void onHeartRateRealTime(HeartRateInfo heartRateInfo) {
    }

    default void onStepChange(StepOneDayAllInfo stepOneDayAllInfo) {
    }

    default void onMoodPressureSensor(MoodSensorInterfaceInfo moodSensorInterfaceInfo) {
    }

    default void onBloodPressureRealTime(BloodPressureInfo bloodPressureInfo) {
    }

    default void onMoodPressureRealTime(MoodPressureFatigueInfo moodPressureFatigueInfo) {
    }

    default void onOxygenRealTime(OxygenInfo oxygenInfo) {
    }
}
