package com.yc.nadalsdk.bean;

public class AIWatchVoiceInfo {
    private int voiceOpusData;

    public int getVoiceOpusData() {
        return voiceOpusData;
    }

    public void setVoiceOpusData(int voiceOpusData) {
        this.voiceOpusData = voiceOpusData;
    }
}
