/*
 * Holds one detail row that is fixed at construction: there are no setters, so a changed value
 * needs a new object.
 */
package com.yc.gloryfitpro.entity.sport;

/**
 * One row of a workout's detail list: its kind, label, icon, value and unit.
 */
public class SportHistoryDetailItemData {
    private int type;
    private String title;
    private int iconRes;
    /**
     * Value and unit are kept as strings, so any number formatting happens before construction.
     */
    private String value;
    private String unit;

    public SportHistoryDetailItemData(int type, String title, int iconRes, String value, String unit) {
        this.type = type;
        this.title = title;
        this.iconRes = iconRes;
        this.value = value;
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
