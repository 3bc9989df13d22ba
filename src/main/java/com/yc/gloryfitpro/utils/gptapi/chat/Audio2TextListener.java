package com.yc.gloryfitpro.utils.gptapi.chat;

/**
 * Result of a file recognition; isDevice tells whether the audio came from the watch.
 */
public interface Audio2TextListener {
    void onSuccess(boolean isDevice, Audio2TextResult result);

    void onFail(boolean isDevice, int code, String message);
}
