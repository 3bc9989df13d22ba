/*
 * The Builder keeps the listeners until create builds a non-cancelable dialog with the default GPS
 * message and stores it. updateMessage, isShowing and dismissDialog all act on that stored dialog,
 * so they only take effect after create. Only the buttons close it.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yc.gloryfitpro.R;

/**
 * Asks the user to switch on GPS; confirm and cancel are the caller's.
 */
public class OpenGpsDialog {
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

        public Dialog create() {
            // Each call builds a new dialog and replaces the stored one, without showing it.
            dialog = new AlertDialog.Builder(context)
                    .setMessage(R.string.gps_notstart)
                    .setPositiveButton(android.R.string.ok, confirmListener)
                    .setNegativeButton(android.R.string.cancel, cancelListener)
                    .setCancelable(false)
                    .create();
            return dialog;
        }

        /**
         * The new text replaces the message on the built dialog. Before create, this call is
         * ignored and create later uses the default message.
         */
        public void updateMessage(String message) {
            if (dialog != null) {
                dialog.setMessage(message);
            }
        }

        public boolean isShowing() {
            // This is false until create has run.
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
