/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.ble.close;

/** Flags of the RK SDK telling that a watch-face transfer or a firmware upgrade is under way. */
public class NotifyUtils {
    private static NotifyUtils instance;
    private boolean watchFace;
    private boolean upgrade;

    public static synchronized NotifyUtils getInstance() {
        if (instance == null) {
            instance = new NotifyUtils();
        }
        return instance;
    }

    public void setWatchFace(boolean watchFace) {
        this.watchFace = watchFace;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }
}
