/*
 * Holds a list of WatchFace entries; WatchFace declares no fields, so an entry carries no data of
 * its own.
 */
package com.yc.nadalsdk.watchface.bean;

import java.util.List;

public class WatchFaceInfo {
    private List<WatchFaceInfo.WatchFace> workFaceList;

    public List<WatchFaceInfo.WatchFace> getWorkFaceList() {
        return workFaceList;
    }

    public void setWorkFaceList(List<WatchFaceInfo.WatchFace> workFaceList) {
        this.workFaceList = workFaceList;
    }

    public static class WatchFace {
    }
}
