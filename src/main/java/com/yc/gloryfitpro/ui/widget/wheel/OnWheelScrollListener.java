package com.yc.gloryfitpro.ui.widget.wheel;

/** Told when a drag of the wheel starts and when it settles. */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
