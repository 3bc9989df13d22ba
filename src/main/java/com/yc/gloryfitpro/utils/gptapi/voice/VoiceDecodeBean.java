package com.yc.gloryfitpro.utils.gptapi.voice;

/**
 * Result of decoding the watch's voice: state 1 with msg the PCM file's path, or state 2 with msg
 * the reason it failed.
 */
public class VoiceDecodeBean {
    private final int state;
    private final String msg;

    public VoiceDecodeBean(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
