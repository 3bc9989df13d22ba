package com.yc.gloryfitpro.utils.gptapi;

/**
 * One partial result of real-time speech recognition.
 */
public class AsrRealTimeResult {
    private String result;

    public String getResult() {
        return result;
    }
}
