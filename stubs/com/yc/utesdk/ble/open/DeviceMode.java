/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.ble.open;

import com.yc.utesdk.utils.open.SPUtil;

/** Feature checks of the RK watch: does bit set N reported by the watch hold all bits of mask. */
public class DeviceMode {

    private static boolean isHasFunction(int set, int mask) {
        return (SPUtil.getInstance().getFunction(set) & mask) == mask;
    }

    public static boolean isHasFunction_1(int mask) {
        return isHasFunction(1, mask);
    }

    public static boolean isHasFunction_2(int mask) {
        return isHasFunction(2, mask);
    }

    public static boolean isHasFunction_3(int mask) {
        return isHasFunction(3, mask);
    }

    public static boolean isHasFunction_4(int mask) {
        return isHasFunction(4, mask);
    }

    public static boolean isHasFunction_5(int mask) {
        return isHasFunction(5, mask);
    }

    public static boolean isHasFunction_6(int mask) {
        return isHasFunction(6, mask);
    }

    public static boolean isHasFunction_7(int mask) {
        return isHasFunction(7, mask);
    }

    public static boolean isHasFunction_8(int mask) {
        return isHasFunction(8, mask);
    }
}
