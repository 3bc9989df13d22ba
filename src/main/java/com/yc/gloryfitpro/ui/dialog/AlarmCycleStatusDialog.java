/*
 * Inflates a bottom dialog, finds its four rows and its cancel view by id, and wires them to the
 * builder's listeners. It also colours the row that matches an alarm's repeat status. create()
 * must run before initAlarmCycleDialog, which reads the inflated layout. A row tap passes the
 * row's view id, not its index, as which, so listeners compare against the R.id values. Neither
 * the rows nor cancel dismiss the dialog.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.AlarmDao;

/**
 * Chooses how an alarm repeats: once, Monday to Friday, every day or custom. A tap reports the
 * row's view id (R.id.rl_mCheckBox0..3) as which.
 */
public class AlarmCycleStatusDialog extends Dialog {
    /**
     * Row order matters: initAlarmCycleDialog matches index i against getAlarmCycleStatus(), so
     * status 0 marks rl_mCheckBox0.
     */
    private static final int[] ROW_IDS = {R.id.rl_mCheckBox0, R.id.rl_mCheckBox1, R.id.rl_mCheckBox2, R.id.rl_mCheckBox3};

    public AlarmCycleStatusDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener cancelClickListener;
        private DialogInterface.OnClickListener itemClickListener;
        private AlarmCycleStatusDialog dialog;
        private View layout;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            this.cancelClickListener = listener;
            return this;
        }

        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public AlarmCycleStatusDialog create() {
            dialog = new AlarmCycleStatusDialog(mContext, R.style.BottomAnimDialogStyle);
            layout = LayoutInflater.from(mContext).inflate(R.layout.alarm_cycle_status_dialog, null);
            for (int id : ROW_IDS) {
                // The lambda reads itemClickListener at tap time, so a listener set after create()
                // still takes effect.
                layout.findViewById(id).setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(dialog, v.getId());
                    }
                });
            }
            layout.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Marks the row of the alarm's current repeat status. */
        public void initAlarmCycleDialog(AlarmDao alarmDao) {
            // A status from 0 to 3 turns exactly one row blue. Any other status leaves all four
            // rows dark.
            for (int i = 0; i < ROW_IDS.length; i++) {
                ((TextView) layout.findViewById(ROW_IDS[i])).setTextColor(
                        i == alarmDao.getAlarmCycleStatus() ? Color.rgb(0x1E, 0x88, 0xE5) : Color.rgb(0x22, 0x22, 0x22));
            }
        }
    }
}
