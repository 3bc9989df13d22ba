/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** One sport of the watch's sport list: its type, whether it is shown (1) and its position. */
public class SportsModeInfo {
    private int sportsModeType;
    private int enabled;
    private int order;

    public SportsModeInfo(int sportsModeType, int enabled, int order) {
        this.sportsModeType = sportsModeType;
        this.enabled = enabled;
        this.order = order;
    }
}
