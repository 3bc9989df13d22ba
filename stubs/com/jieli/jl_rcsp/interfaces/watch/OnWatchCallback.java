/* Stand-in for the JieLi Bluetooth OTA/RCSP SDK com.jieli (not served by any registry): only the members this app calls. */
package com.jieli.jl_rcsp.interfaces.watch;

/** Told the outcome of the JieLi watch's RCSP authentication. */
public abstract class OnWatchCallback {
}
