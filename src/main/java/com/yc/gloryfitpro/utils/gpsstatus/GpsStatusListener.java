package com.yc.gloryfitpro.utils.gpsstatus;

/**
 * GPS engine and fix state, and the satellite signal, as GpsStatusProxy reports them.
 */
public interface GpsStatusListener {
    void onStop();

    void onStart();

    void onFixed();

    void onUnFixed();

    /**
     * @param level            satellites used in the fix
     * @param satellitesNumber satellites in view
     */
    void onSignalStrength(int level, int satellitesNumber);
}
