/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.utils.open;

/**
 * The RK SDK's store of the watch's function flags: eight bit sets, as the watch reports them on
 * connection. The stand-in keeps them in memory; no RK watch reports any, so they stay 0.
 */
public class SPUtil {
    private static SPUtil instance;
    private final int[] functionList = new int[8];

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    /** Bit set number 1..8. */
    public int getFunction(int set) {
        return functionList[set - 1];
    }

    /** Forgets the flags of the unbound watch. */
    public void clearFunctionList() {
        java.util.Arrays.fill(functionList, 0);
    }
}
