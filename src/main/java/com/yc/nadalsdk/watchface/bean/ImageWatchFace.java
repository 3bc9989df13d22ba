/*
 * Data holder for an image watch face: a list of image entries, each an index and a name, and a
 * maximum count. Nothing here checks the list's size against maxCount or the entries' indexes for
 * repeats, and the getter returns the stored list itself.
 */
package com.yc.nadalsdk.watchface.bean;

import java.util.List;

public class ImageWatchFace {
    private List<ImageWatchFace.ImageInfo> imageInfoList;
    private int maxCount;

    public List<ImageWatchFace.ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public void setImageInfoList(List<ImageWatchFace.ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public static class ImageInfo {
        private int index;
        private String name;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
