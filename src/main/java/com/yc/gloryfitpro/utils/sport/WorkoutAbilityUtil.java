package com.yc.gloryfitpro.utils.sport;

import com.yc.gloryfitpro.dao.SPDao;
import com.yc.nadalsdk.bean.WorkoutAbility;

import java.util.List;

/**
 * Workout functions of the bound watch. Its ability list holds bit masks; the first entry is
 * function group 1.
 */
public class WorkoutAbilityUtil {

    /** Whether the watch reports this bit of function group 1. */
    public static boolean isSupFunction_1(int bit) {
        WorkoutAbility ability = SPDao.getInstance().getWorkoutAbility();
        if (ability == null) {
            return false;
        }
        List<Integer> list = ability.getAbilityList();
        return list != null && !list.isEmpty() && list.get(0) != null && (list.get(0) & bit) != 0;
    }
}
