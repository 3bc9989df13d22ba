package utedo;

import internal.ConnectionManager;

/**
 * Names the watch that sent a notification: the address of the linked watch.
 */
public class NotifySource {

    public static String getDeviceAddress() {
        return ConnectionManager.Holder.getInstance().getDeviceAddress();
    }
}
