/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.base;

public class Audio2TextBody {
    /** Base64 of the audio file. */
    public String speech;
    public int rate;
    public long len;
    public int dev_pid;
}
