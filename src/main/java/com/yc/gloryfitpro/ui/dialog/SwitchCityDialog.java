package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/**
 * Asks whether the weather should switch to the city just located.
 */
public class SwitchCityDialog extends TipDialog {
    public SwitchCityDialog(Context context) {
        super(context);
    }
}
