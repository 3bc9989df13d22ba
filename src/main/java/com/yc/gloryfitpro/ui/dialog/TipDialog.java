package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * A message dialog with an optional title, one or two lines of text and up to two buttons, each
 * shown once it is given. Callers show it first and then fill it.
 */
class TipDialog extends Dialog {
    private final TextView title;
    private final TextView comment1;
    private final TextView comment2;
    private final Button positive;
    private final Button negative;

    TipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tip);
        title = findViewById(R.id.tv_dialog_title);
        comment1 = findViewById(R.id.tv_dialog_comment1);
        comment2 = findViewById(R.id.tv_dialog_comment2);
        positive = findViewById(R.id.btn_dialog_positive);
        negative = findViewById(R.id.btn_dialog_negative);
    }

    @Override
    public void setTitle(CharSequence text) {
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setComment1(String text) {
        comment1.setText(text);
    }

    public void setComment2(String text) {
        comment2.setText(text);
        comment2.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        bind(positive, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        bind(negative, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    /** The second button's visibility and text (e.g. View.GONE for a one-button dialog). */
    public void setCancelButton(int visibility, String text) {
        negative.setText(text);
        negative.setVisibility(visibility);
        if (!negative.hasOnClickListeners()) {
            negative.setOnClickListener(v -> dismiss());
        }
    }

    /** New texts of the two buttons and of the message. */
    public void updateMessage(String positiveText, String negativeText, String message) {
        positive.setText(positiveText);
        negative.setText(negativeText);
        comment1.setText(message);
    }

    private void bind(Button button, String text, DialogInterface.OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            } else {
                dismiss();
            }
        });
    }
}
