package com.yc.nadalsdk.ble.open;

/**
 * Capability bits the watch reports: isHasFunction_N(bit) tells whether bit is set in word N.
 */
public class DeviceModeJX {
    private static int function1;
    private static int function2;

    public static void setFunction(int function1Bits, int function2Bits) {
        function1 = function1Bits;
        function2 = function2Bits;
    }

    public static boolean isHasFunction_1(int bit) {
        return (function1 & bit) == bit;
    }

    public static boolean isHasFunction_2(int bit) {
        return (function2 & bit) == bit;
    }
}
