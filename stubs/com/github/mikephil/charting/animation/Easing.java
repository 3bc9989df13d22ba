/* Stand-in for MPAndroidChart (not served by any registry): the members this app calls. */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
