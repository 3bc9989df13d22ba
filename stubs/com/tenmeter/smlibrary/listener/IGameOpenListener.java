/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.listener;

/** Told whether the game could be opened. */
public interface IGameOpenListener {
    void openResult(boolean isSuccess);
}
