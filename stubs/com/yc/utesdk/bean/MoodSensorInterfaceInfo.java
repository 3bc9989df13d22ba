/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** Which of the mood sensor's three measurements the watch offers (1 = on). */
public class MoodSensorInterfaceInfo {
    private int moodInterfaceSwitch;
    private int pressureInterfaceSwitch;
    private int fatigueInterfaceSwitch;

    public int getMoodInterfaceSwitch() {
        return moodInterfaceSwitch;
    }

    public void setMoodInterfaceSwitch(int moodInterfaceSwitch) {
        this.moodInterfaceSwitch = moodInterfaceSwitch;
    }

    public int getPressureInterfaceSwitch() {
        return pressureInterfaceSwitch;
    }

    public void setPressureInterfaceSwitch(int pressureInterfaceSwitch) {
        this.pressureInterfaceSwitch = pressureInterfaceSwitch;
    }

    public int getFatigueInterfaceSwitch() {
        return fatigueInterfaceSwitch;
    }

    public void setFatigueInterfaceSwitch(int fatigueInterfaceSwitch) {
        this.fatigueInterfaceSwitch = fatigueInterfaceSwitch;
    }
}
