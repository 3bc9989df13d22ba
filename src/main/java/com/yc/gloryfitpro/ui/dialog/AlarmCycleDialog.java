/*
 * Builds a bottom dialog with one check box per weekday name and two buttons, and converts an
 * alarm's cycle bit mask to and from those boxes. create() must run first, because it fills the
 * days array that both initAlarmCycleDialog and saveData walk. A caller ticks the boxes from an
 * AlarmDao, shows the dialog, and reads the mask back with saveData, for example in its confirm
 * listener. Neither button closes the dialog, so the listeners decide when to dismiss it.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.utils.StringUtil;

/** Picks the weekdays an alarm repeats on; bit i of the cycle is clock_period_week_days[i]. */
public class AlarmCycleDialog extends Dialog {

    public AlarmCycleDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private AlarmCycleDialog dialog;
        /**
         * One box per name from clock_period_week_days, in array order, so box i stands for bit i
         * of the cycle. It stays null until create() runs.
         */
        private CheckBox[] days;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            this.confirmClickListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public AlarmCycleDialog create() {
            dialog = new AlarmCycleDialog(mContext, R.style.BottomAnimDialogStyle);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(0xFFFFFFFF);
            String[] names = StringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
            days = new CheckBox[names.length];
            for (int i = 0; i < names.length; i++) {
                days[i] = new CheckBox(mContext);
                days[i].setText(names[i]);
                layout.addView(days[i]);
            }
            LinearLayout buttons = new LinearLayout(mContext);
            Button cancel = new Button(mContext);
            cancel.setText(R.string.cancel);
            // When no listener is set the button does nothing, but the dialog still closes on a
            // touch outside it.
            cancel.setOnClickListener(v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            Button confirm = new Button(mContext);
            confirm.setText(R.string.txt_confirm);
            confirm.setOnClickListener(v -> {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            layout.addView(buttons);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Ticks the days the alarm repeats on now. */
        public void initAlarmCycleDialog(AlarmDao alarmDao) {
            for (int i = 0; i < days.length; i++) {
                // Each box tests its own bit. For example, cycle 5 (binary 101) ticks boxes 0 and
                // 2 and clears the rest. Bits at or above days.length are never read.
                days[i].setChecked((alarmDao.getCycle() & (1 << i)) != 0);
            }
        }

        /** The ticked days as a cycle bit mask. */
        public int saveData() {
            int cycle = 0;
            // The mask is built up from zero, so bits the loaded cycle had beyond the boxes are
            // dropped. Ticking boxes 1 and 3 gives 2 + 8 = 10.
            for (int i = 0; i < days.length; i++) {
                if (days[i].isChecked()) {
                    cycle |= 1 << i;
                }
            }
            return cycle;
        }
    }
}
