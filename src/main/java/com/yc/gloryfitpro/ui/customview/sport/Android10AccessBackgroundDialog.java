/*
 * The Builder holds both button listeners until create, which builds a new non-cancelable dialog
 * and keeps it. isShowing and dismissDialog then act on the dialog built most recently. Back
 * presses and outside taps do not close it, so only a button does.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yc.gloryfitpro.R;

/**
 * Asks the user to allow location all the time (background location, Android 10 and later);
 * confirm and cancel are the caller's.
 */
public class Android10AccessBackgroundDialog {
    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;
        private AlertDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * create does not show the dialog; the caller shows it. Each call replaces the kept
         * dialog.
         */
        public Dialog create() {
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.permission_location_background)
                    .setPositiveButton(android.R.string.ok, confirmListener)
                    .setNegativeButton(android.R.string.cancel, cancelListener)
                    .setCancelable(false)
                    .create();
            return dialog;
        }

        public boolean isShowing() {
            // This is false before create has been called.
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            // Calling this before create does nothing.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
