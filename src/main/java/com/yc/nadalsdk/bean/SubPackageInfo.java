package com.yc.nadalsdk.bean;

/**
 * Data queued for sending: with a command head and flag it goes out in numbered sections, without
 * them as a single write.
 */
public class SubPackageInfo {
    private int cmdHead;
    private int flag;
    private byte[] mAllSendData;

    public SubPackageInfo(int cmdHead, int flag, byte[] allSendData) {
        this.cmdHead = cmdHead;
        this.flag = flag;
        this.mAllSendData = allSendData;
    }

    public SubPackageInfo(byte[] allSendData) {
        this.mAllSendData = allSendData;
    }

    public int getCmdHead() {
        return cmdHead;
    }

    public int getFlag() {
        return flag;
    }

    public byte[] getmAllSendData() {
        return mAllSendData;
    }
}
