package com.yc.nadalsdk.bean;

/**
 * One type-length-value record of a watch frame: flag is the type, packetValue the value as a
 * big-endian number.
 */
public class DevicePacketDataInfo {
    private int flag;
    private int length;
    private byte[] packetData;
    private int packetValue;

    public DevicePacketDataInfo(int flag, int length, byte[] packetData, int packetValue) {
        this.flag = flag;
        this.length = length;
        this.packetData = packetData;
        this.packetValue = packetValue;
    }

    public int getFlag() {
        return flag;
    }

    public int getLength() {
        return length;
    }

    public byte[] getPacketData() {
        return packetData;
    }

    public int getPacketValue() {
        return packetValue;
    }
}
