package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/** A card with a spinner and a message, shown while the watch is connecting or checked. */
public class CustomCardProgressDialog extends Dialog {

    public CustomCardProgressDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CustomCardProgressDialog dialog;
        private TextView message;
        private TextView tip;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomCardProgressDialog create() {
            dialog = new CustomCardProgressDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(context));
            message = new TextView(context);
            tip = new TextView(context);
            tip.setText(R.string.ble_connecting_tip);
            tip.setVisibility(TextView.GONE);
            layout.addView(message);
            layout.addView(tip);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            return dialog;
        }

        public void setMessage(String text) {
            message.setText(text);
        }

        /** Shows the hint to keep the watch near the phone. */
        public void setTipVisible(boolean visible) {
            tip.setVisibility(visible ? TextView.VISIBLE : TextView.GONE);
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }

        public void dismissDialog() {
            if (isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
