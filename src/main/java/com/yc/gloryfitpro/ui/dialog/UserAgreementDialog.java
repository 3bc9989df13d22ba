/*
 * Inflates the consent layout into a dialog that ignores the back press and outside taps.
 * Listeners must be set before create(), because bind() captures each one in its click lambda at
 * that moment. A listener set later has no effect on a dialog already created. updateMessage also
 * needs create() first, because it looks up views in the stored layout.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * First-run consent: the message, links to the user agreement (listener 1) and the privacy
 * policy (listener 2), and agree (confirm) and disagree (cancel) buttons. It cannot be dismissed
 * any other way.
 */
public class UserAgreementDialog extends Dialog {

    public UserAgreementDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener clickListener1;
        private DialogInterface.OnClickListener clickListener2;
        /**
         * Holds the layout from the latest create() so updateMessage can reach its views. A second
         * create() replaces it.
         */
        private View layout;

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

        public Builder setClickListener1(DialogInterface.OnClickListener listener) {
            clickListener1 = listener;
            return this;
        }

        public Builder setClickListener2(DialogInterface.OnClickListener listener) {
            clickListener2 = listener;
            return this;
        }

        public UserAgreementDialog create() {
            UserAgreementDialog dialog = new UserAgreementDialog(context);
            layout = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            bind(dialog, R.id.dialog_agree, confirmListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, R.id.dialog_disagree, cancelListener, DialogInterface.BUTTON_NEGATIVE);
            // The links pass 1 and 2 as which, values distinct from BUTTON_POSITIVE (-1) and
            // BUTTON_NEGATIVE (-2), so a single shared listener could tell all four apart.
            bind(dialog, R.id.dialog_user_agreement, clickListener1, 1);
            bind(dialog, R.id.dialog_privacy_policy, clickListener2, 2);
            return dialog;
        }

        /**
         * A null listener leaves the view inert. No view dismisses the dialog here, so the agree
         * and disagree listeners must do it.
         */
        private void bind(Dialog dialog, int id, DialogInterface.OnClickListener listener, int which) {
            layout.findViewById(id).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            });
        }

        /** Button texts and message; call after create(). */
        public void updateMessage(String agree, String disagree, String message) {
            ((Button) layout.findViewById(R.id.dialog_agree)).setText(agree);
            ((Button) layout.findViewById(R.id.dialog_disagree)).setText(disagree);
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
        }
    }
}
