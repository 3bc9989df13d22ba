package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/** A message with a title and one or two buttons. */
public class NormalTitleDialog extends TipDialog {
    public NormalTitleDialog(Context context) {
        super(context);
    }
}
