/*
 * Builds its views in code: a title, one line of text, and a row with cancel on the left and
 * confirm on the right at equal width. The setters change those views directly, so they work
 * before or after show(). The button listeners receive this dialog with BUTTON_NEGATIVE or
 * BUTTON_POSITIVE. Nothing here dismisses the dialog, which is left to those listeners.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one line of text and a cancel and a confirm button; each button's label,
 * visibility and click can be set after show().
 */
public class SmsReplyDeleteDialog extends Dialog {
    private final TextView title;
    private final TextView comment1;
    private final Button cancelButton;
    private final Button confirmButton;

    public SmsReplyDeleteDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp.
        layout.setPadding(32, 32, 32, 16);
        title = new TextView(context);
        title.setTextSize(17);
        comment1 = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        confirmButton = new Button(context);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(title);
        layout.addView(comment1);
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * It takes a String, so a call with a String argument picks this overload. It fills the title
     * view rather than Dialog's window title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setComment1(String text) {
        comment1.setText(text);
    }

    public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    /**
     * Changes only the visibility and label. A listener set by setNegativeButton stays attached.
     */
    public void setCancelButton(int visibility, String text) {
        cancelButton.setVisibility(visibility);
        cancelButton.setText(text);
    }

    public void setConfirmButton(int visibility, String text) {
        confirmButton.setVisibility(visibility);
        confirmButton.setText(text);
    }
}
