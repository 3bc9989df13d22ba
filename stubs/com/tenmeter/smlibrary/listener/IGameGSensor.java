/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.listener;

/** Told when a running game wants the watch's motion sensor, and when it closes. */
public interface IGameGSensor {
    void openGSensor(int type);

    void closeGSensor(int type);

    void closeGame();

    void jsVirtualKeys(int key);
}
