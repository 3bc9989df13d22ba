/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.listener;

import com.tenmeter.smlibrary.entity.SMGameListParent;

import java.util.List;

/** Answer to SMGameClient.getTypeGameList. */
public interface IGameListForTypeCallback {
    void onSuccessFul(List<SMGameListParent> list);

    void onError(String msg);
}
