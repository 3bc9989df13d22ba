/*
 * Wraps a non-cancelable card dialog behind a builder that creates it, sets its message and hint,
 * and closes it. Each builder method checks for a created dialog first. Calls before create()
 * therefore do nothing, and isShowing() returns false.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/** A card with a spinner and a message, shown while the watch is checked or connected. */
public class CustomCardProgressDialog extends Dialog {
    private final TextView message;
    private final TextView tip;

    private CustomCardProgressDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_card_progress);
        // Back presses cannot close the card, so it stays until code dismisses it, as
        // dismissDialog() does.
        setCancelable(false);
        message = findViewById(R.id.tv_card_progress_message);
        tip = findViewById(R.id.tv_card_progress_tip);
    }

    public static class Builder {
        private final Context context;
        private CustomCardProgressDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomCardProgressDialog create() {
            dialog = new CustomCardProgressDialog(context);
            return dialog;
        }

        /** The text of the dialog made by {@link #create()}. */
        public Builder setMessage(String text) {
            if (dialog != null) {
                dialog.message.setText(text);
            }
            return this;
        }

        /** Shows or hides the hint under the message. */
        public Builder setTipVisible(boolean visible) {
            if (dialog != null) {
                dialog.tip.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
            return this;
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            // The isShowing check turns a second call into a no-op. The builder keeps its
            // reference, so later setter calls still reach the same dialog.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
