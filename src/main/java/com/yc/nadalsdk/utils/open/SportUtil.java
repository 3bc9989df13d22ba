package com.yc.nadalsdk.utils.open;

/**
 * Groups of the watch's workout type codes. The codes are those the app's Strava export names
 * (utils.strava.StravaUtils): swimming 4, 141, 207-210; rowing machine 41; outdoor run 1, ride 2,
 * walk 9 and hike 179, which record a GPS track.
 */
public class SportUtil {

    public static boolean isSwimSport(int type) {
        return type == 4 || type == 141 || (type >= 207 && type <= 210);
    }

    public static boolean isRowingMachingSport(int type) {
        return type == 41;
    }

    /**
     * No jump rope code appears in the app's code, so no type counts as one.
     */
    public static boolean isJumpRopeSport(int type) {
        return false;
    }

    public static boolean isGpsSport(int type) {
        return type == 1 || type == 2 || type == 9 || type == 179;
    }
}
