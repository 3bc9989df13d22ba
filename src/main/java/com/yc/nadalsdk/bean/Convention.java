/*
 * Describes the text rules for one message type as a list of TextConvention entries. Each entry
 * gives a text type, a maximum length and a list of encoding codes as ints.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class Convention {
    private int messageType;
    private List<Convention.TextConvention> textConventionList;

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setTextConventionList(List<Convention.TextConvention> textConventionList) {
        this.textConventionList = textConventionList;
    }

    /**
     * Being a static nested class, an entry can be built without a Convention instance; the unit
     * of maxLength is not fixed here.
     */
    public static class TextConvention {
        private int maxLength;
        private List<Integer> textEncodeList;
        private int textType;

        public void setMaxLength(int maxLength) {
            this.maxLength = maxLength;
        }

        public void setTextEncodeList(List<Integer> textEncodeList) {
            this.textEncodeList = textEncodeList;
        }

        public void setTextType(int textType) {
            this.textType = textType;
        }
    }
}
