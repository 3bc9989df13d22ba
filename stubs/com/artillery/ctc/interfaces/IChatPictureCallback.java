/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.interfaces;

import java.util.List;

import kotlin.Pair;

public interface IChatPictureCallback {
    /** Each pair is (mime type, path of the generated image file). */
    void onSuccess(List<Pair<String, String>> files);

    void onFail(int code, String error);
}
