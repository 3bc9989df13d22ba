/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.interfaces;

public interface ISimpleCallback {
    void onSuccess(String result);
}
