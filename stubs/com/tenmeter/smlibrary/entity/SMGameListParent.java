/* Stand-in for the motion-sensing game SDK com.tenmeter.smlibrary (not served by any registry; a game service is not rebuilt): only the members this app calls. */
package com.tenmeter.smlibrary.entity;

import java.util.List;

/** The games of one type. */
public class SMGameListParent {
    private final String typeName;
    private final List<SMGameInfo> gameList;

    public SMGameListParent(String typeName, List<SMGameInfo> gameList) {
        this.typeName = typeName;
        this.gameList = gameList;
    }
}
