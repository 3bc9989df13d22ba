/*
 * Holds a count and a list of RecordItem entries. Each entry is built in one step by its
 * six-argument constructor, and its id, index and number can later be changed through setters.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class Record {
    /**
     * count is stored as given and is not derived from recordItemList, so a count of 3 alongside a
     * list of 2 items is accepted.
     */
    private int count;
    private List<Record.RecordItem> recordItemList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Record.RecordItem> getRecordItemList() {
        return recordItemList;
    }

    public void setRecordItemList(List<Record.RecordItem> recordItemList) {
        this.recordItemList = recordItemList;
    }

    public static class RecordItem {
        private int id;
        private int index;
        private int number;
        private int value5;
        private int value6;
        private int value7;

        /**
         * Arguments are assigned in the order shown. Swapping two int arguments at a call site
         * still compiles and silently swaps the stored values.
         */
        public RecordItem(int id, int index, int number, int value5, int value6, int value7) {
            this.id = id;
            this.index = index;
            this.number = number;
            this.value5 = value5;
            this.value6 = value6;
            this.value7 = value7;
        }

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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
