/*
 * Reuses the time_set_dialog layout with its second wheel hidden, so the first wheel becomes a
 * single number picker running from CountSetInfo's min to max in steps of its scale. Calls go in
 * order: create(), then initWheelWiew to fill the title and wheel, then getCurrentInfo, for
 * example from the confirm listener. The later two methods use views that create() finds. Item
 * index and count convert as count = min + index * scale.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.remind.CountSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

/** A bottom dialog with one number wheel, from CountSetInfo's min to max in its steps. */
public class CountSetDialog extends Dialog {

    public CountSetDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private CountSetDialog dialog;
        private TextView title;
        private WheelView wheel;
        /**
         * Starts as an empty info so the field is never null. initWheelWiew replaces it with the
         * caller's object, which getCurrentInfo then changes in place.
         */
        private CountSetInfo countSetInfo = new CountSetInfo();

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

        public CountSetDialog create() {
            dialog = new CountSetDialog(mContext, R.style.BottomAnimDialogStyle);
            View layout = LayoutInflater.from(mContext).inflate(R.layout.time_set_dialog, null);
            title = layout.findViewById(R.id.title);
            wheel = layout.findViewById(R.id.passw_1);
            wheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // Hiding passw_2 leaves only one wheel on screen.
            layout.findViewById(R.id.passw_2).setVisibility(View.GONE);
            layout.findViewById(R.id.comfire).setOnClickListener(v -> {
                if (confirmClickListener != null) {
                    confirmClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            });
            layout.findViewById(R.id.cancel).setOnClickListener(v -> {
                if (cancelClickListener != null) {
                    cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            });
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /** Call after create(): sets the title and puts the wheel on the info's count. */
        public void initWheelWiew(String titleText, CountSetInfo info) {
            this.countSetInfo = info;
            title.setText(titleText);
            wheel.setAdapter(new NumericWheelAdapter(info.getMin(), info.getMax(), info.getScale()));
            wheel.setLabel(info.getLabel());
            // For a count at or above min, integer division picks the step at or below the count.
            // With min 10, scale 5 and count 23, (23 - 10) / 5 = 2, which is the item for 20.
            wheel.setCurrentItem((info.getCount() - info.getMin()) / info.getScale());
        }

        /** The info with the count the wheel shows now. */
        public CountSetInfo getCurrentInfo() {
            // This writes into the same object that initWheelWiew received, so the caller's info
            // changes too. With min 10 and scale 5, item 2 gives a count of 20.
            countSetInfo.setCount(countSetInfo.getMin() + wheel.getCurrentItem() * countSetInfo.getScale());
            return countSetInfo;
        }
    }
}
