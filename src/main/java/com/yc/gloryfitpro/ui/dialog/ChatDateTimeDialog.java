/*
 * Stacks a date picker, a time picker and confirm and cancel buttons in a plain dialog, and
 * converts between the pickers and a time in whole seconds. The pickers are created in create(),
 * so initWheelView and getTime must be called after it. A caller presets the pickers, shows the
 * dialog and reads getTime, for example from the confirm listener. Both conversions go through
 * Calendar in the default time zone.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.yc.gloryfitpro.R;

import java.util.Calendar;

/**
 * Picks the date and time of a chat reminder.
 */
public class ChatDateTimeDialog extends Dialog {

    private ChatDateTimeDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;
        private DatePicker datePicker;
        private TimePicker timePicker;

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

        public ChatDateTimeDialog create() {
            ChatDateTimeDialog dialog = new ChatDateTimeDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            datePicker = new DatePicker(context);
            timePicker = new TimePicker(context);
            Button confirm = new Button(context);
            confirm.setText(R.string.txt_confirm);
            // Both buttons go through click(), so a button with no listener closes the dialog
            // instead of doing nothing.
            confirm.setOnClickListener(v -> click(dialog, confirmListener, DialogInterface.BUTTON_POSITIVE));
            Button cancel = new Button(context);
            cancel.setText(R.string.cancel);
            cancel.setOnClickListener(v -> click(dialog, cancelListener, DialogInterface.BUTTON_NEGATIVE));
            root.addView(datePicker);
            root.addView(timePicker);
            root.addView(confirm);
            root.addView(cancel);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * When a listener is set, closing the dialog is left to it. The dialog is dismissed here
         * only when no listener was given.
         */
        private void click(Dialog dialog, DialogInterface.OnClickListener listener, int which) {
            if (listener != null) {
                listener.onClick(dialog, which);
            } else {
                dialog.dismiss();
            }
        }

        /** Shows the time given in seconds; type is the picker's mode, 1 date and time. */
        public void initWheelView(int type, int timeStamp) {
            Calendar calendar = Calendar.getInstance();
            // The 1000L makes the product a long. With an int 1000, 3,000,000 seconds would give
            // 3,000,000,000 and overflow int, whose maximum is 2,147,483,647.
            calendar.setTimeInMillis(timeStamp * 1000L);
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(calendar.get(Calendar.MINUTE));
        }

        /** The picked time in seconds. */
        public int getTime() {
            Calendar calendar = Calendar.getInstance();
            // Month values pass through unchanged because DatePicker and Calendar both count
            // months from zero. Seconds are set to 0, so only the picked minute is kept.
            calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker.getHour(), timePicker.getMinute(), 0);
            // Dividing by 1000 drops the milliseconds before the cast back to int seconds.
            return (int) (calendar.getTimeInMillis() / 1000);
        }
    }
}
