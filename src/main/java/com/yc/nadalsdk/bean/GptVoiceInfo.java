package com.yc.nadalsdk.bean;

public class GptVoiceInfo {
    private int voiceOpusData;

    public int getVoiceOpusData() {
        return voiceOpusData;
    }

    public void setVoiceOpusData(int voiceOpusData) {
        this.voiceOpusData = voiceOpusData;
    }
}
