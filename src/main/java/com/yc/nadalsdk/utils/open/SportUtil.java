package com.yc.nadalsdk.utils.open;

/**
 * Groups of workout type codes, the codes the app's sport screens use (the icon table of
 * ui.fragment.sport.PageFragment and utils.sport.SportUtil): 1 running, 2 cycling, 3 jump rope,
 * 4 pool swimming, 8 climbing, 9 and 35 walking, 23 rowing machine, 36 trail running, 39 open
 * water swimming, 40 snowboarding, 41 skiing, 42 cross-country skiing.
 */
public class SportUtil {

    public static boolean isSwimSport(int type) {
        return type == 4 || type == 39;
    }

    public static boolean isJumpRopeSport(int type) {
        return type == 3;
    }

    public static boolean isRowingMachingSport(int type) {
        return type == 23;
    }

    /**
     * Workouts that record a GPS track.
     */
    public static boolean isGpsSport(int type) {
        switch (type) {
            case 1:
            case 2:
            case 8:
            case 9:
            case 35:
            case 36:
            case 40:
            case 41:
            case 42:
                return true;
            default:
                return false;
        }
    }
}
