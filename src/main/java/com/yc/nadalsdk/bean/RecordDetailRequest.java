/*
 * Carries the id and index of a record plus a newAlgorithm flag, which default to 0, 0 and false.
 * The id and index names match those of Record.RecordItem, whose getters can supply them.
 */
package com.yc.nadalsdk.bean;

public class RecordDetailRequest {
    private int id;
    private int index;
    private boolean newAlgorithm;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean getNewAlgorithm() {
        return newAlgorithm;
    }

    public void setNewAlgorithm(boolean newAlgorithm) {
        this.newAlgorithm = newAlgorithm;
    }
}
