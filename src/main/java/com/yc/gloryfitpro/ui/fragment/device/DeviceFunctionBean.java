package com.yc.gloryfitpro.ui.fragment.device;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the device function list: its row type (0 section title, 1 and 2 function rows), its
 * DeviceFunction id, the corner shape getFilterFunction gives it (bgType) and the value it shows.
 */
public class DeviceFunctionBean implements MultiItemEntity {
    public int type;
    public int function;
    private int bgType;
    private String value;

    public DeviceFunctionBean(int type, int function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
