/*
 * Holds one byte array, stored and returned as the same array with no copy.
 */
package com.yc.nadalsdk.bean;

public class AIWatchVoiceInfo {
    private byte[] voiceOpusData;

    public byte[] getVoiceOpusData() {
        return voiceOpusData;
    }

    public void setVoiceOpusData(byte[] voiceOpusData) {
        this.voiceOpusData = voiceOpusData;
    }
}
