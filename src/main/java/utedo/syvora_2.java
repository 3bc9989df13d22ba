package utedo;

import internal.ConnectionManager;

/**
 * Names the watch that sent a notification: the address of the linked watch.
 */
public class syvora_2 {

    public static String brinotec() {
        return ConnectionManager.Holder.getInstance().getDeviceAddress();
    }
}
