/* Stand-in for the outside AI service SDK com.palmzen.NebulaAi (not served by any registry; the service cannot be reached here). */
package com.palmzen.NebulaAi;

import com.palmzen.NebulaAi.Result.RecognizerResult;
import com.palmzen.NebulaAi.Result.RecordGptResult;

import java.io.File;

/** With no service to reach, requests are accepted and no reply ever comes. */
public class NebulaAi {
    public void chatWithText(String appKey, String deviceId, String text, RecordGptResult result) {
    }

    public void startRecognizerFromMP3File(String appKey, String deviceId, String language, File file,
                                           boolean punctuation, boolean translate, boolean stream, RecognizerResult result) {
    }
}
