package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * The app's waiting dialog (one at a time, with a percentage when progress is reported) and its
 * short notices: type 1 no watch connected, type 2 no network.
 */
public class ShowAlphaDialog {
    private static Dialog progressDialog;
    private static TextView progressText;

    private ShowAlphaDialog() {
    }

    public static void startProgressDialog(String message, Context context) {
        dismissProgressDialog();
        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.dialog_progress);
        progressDialog.setCancelable(false);
        progressText = progressDialog.findViewById(R.id.tv_dialog_progress);
        progressText.setText(message);
        progressDialog.show();
    }

    /** Shows the progress (0 to 100) of the waiting dialog. */
    public static void setProgressDialogSchedule(int progress) {
        if (progressText != null) {
            progressText.setText(progress + "%");
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its window is already gone
            }
        }
        progressDialog = null;
        progressText = null;
    }

    public static void show(int type, Context context) {
        String message = null;
        if (type == 1) {
            message = context.getString(R.string.ble_unconnected_device);
        } else if (type == 2) {
            message = context.getString(R.string.no_network);
        }
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(context);
        builder.create().show();
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
    }
}
