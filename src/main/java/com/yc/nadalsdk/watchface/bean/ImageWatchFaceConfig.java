/*
 * Data holder for configuring an image watch face: a list of image entries, each an index and a
 * name, and a position index. Its entries have the same two fields as ImageWatchFace.ImageInfo but
 * are a separate type, so one kind of list cannot be assigned to the other without copying each
 * entry.
 */
package com.yc.nadalsdk.watchface.bean;

import java.util.List;

public class ImageWatchFaceConfig {
    private List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList;
    private int positionIndex;

    public List<ImageWatchFaceConfig.ImageInfoConfig> getImageInfoConfigList() {
        return imageInfoConfigList;
    }

    public void setImageInfoConfigList(List<ImageWatchFaceConfig.ImageInfoConfig> imageInfoConfigList) {
        this.imageInfoConfigList = imageInfoConfigList;
    }

    public void setPositionIndex(int positionIndex) {
        this.positionIndex = positionIndex;
    }

    public static class ImageInfoConfig {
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
