package com.yc.gloryfitpro.ui.widget.wheel;

/** Told when the wheel's current item changes (old and new item index). */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
