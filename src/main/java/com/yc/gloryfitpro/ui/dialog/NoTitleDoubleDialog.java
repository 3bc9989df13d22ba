package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/** A two-button question without a title. */
public class NoTitleDoubleDialog extends TipDialog {
    public NoTitleDoubleDialog(Context context) {
        super(context);
    }
}
