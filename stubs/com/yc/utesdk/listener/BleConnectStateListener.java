/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.listener;

/** Told each change of the RK watch's connection state (0 none, 1 connecting, 2 connected). */
public interface BleConnectStateListener {
    void onConnecteStateChange(int state);
}
