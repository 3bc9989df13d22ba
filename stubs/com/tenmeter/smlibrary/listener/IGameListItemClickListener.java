/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.listener;

import android.app.Activity;

import com.tenmeter.smlibrary.entity.SMGameInfo;

/** Told which game of the list was tapped; the app opens it itself. */
public interface IGameListItemClickListener {
    void gameItemClick(Activity activity, SMGameInfo smGameInfo);
}
