/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The microphone stream handed to real-time recognition; the stand-in records nothing. */
public class MicroRecordStream {
    private Function0<Unit> onStart;
    private Function0<Unit> onClose;

    public void onEventChange(Function0<Unit> onStart, Function0<Unit> onClose) {
        this.onStart = onStart;
        this.onClose = onClose;
    }

    public void close() {
        if (onClose != null) {
            onClose.invoke();
        }
    }
}
