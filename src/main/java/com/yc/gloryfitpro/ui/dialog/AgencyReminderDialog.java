/*
 * Builds its layout in code: the editable title, the content text, then confirm and cancel buttons
 * stacked vertically. Cancel only dismisses. Confirm does nothing until setPositiveButton attaches
 * a handler, which dismisses first and then calls the listener. The listener can still read
 * getTitleString, because the views outlive the dismissal.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * Turns a chat answer into a reminder: the title (the question, editable) and the answer shown
 * below it; the positive button takes the reminder.
 */
public class AgencyReminderDialog extends Dialog {
    private final EditText title;
    private final TextView content;
    private final Button positive;

    public AgencyReminderDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp is converted to pixels. Example: density 2 gives 32 px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        title = new EditText(context);
        content = new TextView(context);
        positive = new Button(context);
        positive.setText(R.string.txt_confirm);
        Button negative = new Button(context);
        negative.setText(R.string.cancel);
        negative.setOnClickListener(v -> dismiss());
        root.addView(title);
        root.addView(content);
        root.addView(positive);
        root.addView(negative);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPositiveButton(DialogInterface.OnClickListener listener) {
        // Without this call, the confirm button has no click handler.
        positive.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public String getTitleString() {
        return title.getText().toString();
    }

    /**
     * A String argument resolves to this overload, which fills the edit field. A CharSequence that
     * is not a String reaches Dialog's own setTitle, which sets the window title.
     */
    public void setTitle(String text) {
        title.setText(text);
    }

    public void setContent(String text) {
        content.setText(text);
    }
}
