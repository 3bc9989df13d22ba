package com.yc.gloryfitpro.presenter.main.device;

/** The watch firmware update. */
public class BleUpdatePresenter {
    /**
     * True while a firmware update is being sent to the watch; the service then does not reconnect
     * on a disconnect. BleUpdateActivity sets it while it sends one.
     */
    public static boolean isUpdating = false;
}
