/*
 * Holds one byte array, voiceOpusData. The getter returns the very array the setter received.
 */
package com.yc.nadalsdk.bean;

public class GptVoiceInfo {
    private byte[] voiceOpusData;

    public byte[] getVoiceOpusData() {
        return voiceOpusData;
    }

    public void setVoiceOpusData(byte[] voiceOpusData) {
        this.voiceOpusData = voiceOpusData;
    }
}
