package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;

/** Offers a new version: what is new (comment 1 and 2), update and cancel buttons. */
public class UpdateTipDialog extends TipDialog {
    public UpdateTipDialog(Context context) {
        super(context);
    }
}
