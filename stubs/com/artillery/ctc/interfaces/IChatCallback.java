/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.interfaces;

public interface IChatCallback {
    void onFail(int code, String msg);

    void onSuccess(String result);
}
