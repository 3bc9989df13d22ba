/*
 * Builds a bottom-styled dialog for picking a time from an hour wheel and a minute wheel.
 * Builder.create() inflates the layout, wires the confirm and cancel buttons to listeners set
 * beforehand, and keeps the minute wheel hidden. initWheelWiew then sets the title, shows the
 * minute wheel and fills both wheels. The wheel listeners track the current choice in selectedHour
 * and selectedMinute, and saveData copies these into a new TimeSetInfo. The calls must come in
 * this order: the button setters, create(), initWheelWiew, then saveData.
 */
package com.yc.gloryfitpro.ui.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.entity.mime.TimeSetInfo;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.OnWheelChangedListener;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

public class TimeSetDialog extends Dialog implements android.view.View.OnClickListener {

    public TimeSetDialog(Context context) {
        super(context);
    }

    public TimeSetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View v) {

    }

    public static class Builder {
        private Context mContext;
        private DialogInterface.OnClickListener confirmClickListener;
        private DialogInterface.OnClickListener cancelClickListener;
        private TextView tv_title;
        private Button comfire, cancel;
        /**
         * Set by create(). isShowing and both button callbacks use it, so they require create() to
         * have run first.
         */
        TimeSetDialog dialog;
        private WheelView hourWheel;
        private WheelView minuteWheel;
        /**
         * The current choice, written by initWheel and by the wheel listeners. Both stay 0 until
         * initWheelWiew runs.
         */
        private int selectedHour;
        private int selectedMinute;
        private final int MAX_HOUR = 23;
        private final int MAX_MINUTE = 59;
        private final int MIN_HOUR = 0;
        private final int MIN_MINUTE = 0;
        /**
         * Step value passed to both NumericWheelAdapter instances; the constructor fixes it at 1.
         */
        private final int scale;

        /**
         * Must be called before create(), because the listener is attached to the button there.
         * Without a listener the button gets no click handler at all.
         */
        public Builder setConfirmButton(DialogInterface.OnClickListener clickListener) {
            this.confirmClickListener = clickListener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener clickListener) {
            this.cancelClickListener = clickListener;
            return this;
        }

        public Builder(Context context) {
            this.scale = 1;
            this.mContext = context;
        }

        public TimeSetDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new TimeSetDialog(mContext, R.style.BottomAnimDialogStyle);
            View layout = inflater.inflate(R.layout.time_set_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_title = (TextView) layout.findViewById(R.id.title);
            hourWheel = (WheelView) layout.findViewById(R.id.passw_1);
            minuteWheel = (WheelView) layout.findViewById(R.id.passw_2);
            hourWheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            minuteWheel.setWheelBackgroundResource(R.drawable.body_wheel_bg);
            // Stays hidden until initWheelWiew makes it visible.
            minuteWheel.setVisibility(View.GONE);
            comfire = (Button) layout.findViewById(R.id.comfire);
            cancel = (Button) layout.findViewById(R.id.cancel);
            if (confirmClickListener != null) {
                comfire.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        // Passes the dialog itself and BUTTON_POSITIVE. Nothing here closes the
                        // dialog, so dismissing it is left to the listener.
                        confirmClickListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (cancelClickListener != null) {
                cancel.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(View v) {
                        // Passes BUTTON_NEGATIVE so a single listener could tell the two buttons
                        // apart.
                        cancelClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            initUI();
            // Touching outside or pressing back also closes the dialog, but that path does not
            // call the cancel listener, which is attached only to the button.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setContentView(layout);
            return dialog;
        }

        public boolean isShowing() {
            return dialog.isShowing();
        }

        public void initUI() {

        }

        /**
         * Needs create() first, since tv_title is found there.
         */
        public void setTitle(String title) {
            tv_title.setText(title);
        }

        @SuppressWarnings("deprecation")
        private void initWheel(int scale, TimeSetInfo timeSetInfo) {
            // The hour wheel spans 0 to 23 and the minute wheel spans 0 to 59.
            hourWheel.setAdapter(new NumericWheelAdapter(MIN_HOUR, MAX_HOUR, scale));
            minuteWheel.setAdapter(new NumericWheelAdapter(MIN_MINUTE, MAX_MINUTE, scale));

            // Starts at 12:00 when no TimeSetInfo is given. Otherwise its hour and minute become
            // the starting wheel positions, for example 7 and 30 for 07:30.
            int hour = 12;
            int minute = 0;
            if (timeSetInfo != null) {
                hour = timeSetInfo.getHour();
                minute = timeSetInfo.getMinute();
            }
            hourWheel.setCurrentItem(hour);
            minuteWheel.setCurrentItem(minute);

            // Seeds the choice, so saveData returns the starting time if the user never turns a
            // wheel.
            selectedHour = hour;
            selectedMinute = minute;
            hourWheel.addChangingListener(hourChangedListener);
            hourWheel.setCyclic(true);
            hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
            minuteWheel.addChangingListener(minuteChangedListener);
            minuteWheel.setCyclic(true);
            minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
        }

        private OnWheelChangedListener hourChangedListener = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stores the wheel's new value as the selected hour without any change.
                Builder.this.selectedHour = newValue;
            }
        };

        private OnWheelChangedListener minuteChangedListener = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stores the wheel's new value as the selected minute in the same way.
                Builder.this.selectedMinute = newValue;
            }
        };

        /**
         * Call after create(), since it uses the title view and wheels found there. It is the only
         * place that makes the minute wheel visible.
         */
        public void initWheelWiew(String title, TimeSetInfo timeSetInfo) {
            setTitle(title);
            minuteWheel.setVisibility(View.VISIBLE);
            initWheel(scale, timeSetInfo);
        }

        /**
         * Builds a fresh TimeSetInfo from the tracked choice on each call. Before initWheelWiew
         * has run, both values are 0.
         */
        public TimeSetInfo saveData() {
            TimeSetInfo timeSetInfo = new TimeSetInfo();
            timeSetInfo.setHour(selectedHour);
            timeSetInfo.setMinute(selectedMinute);
            return timeSetInfo;
        }
    }
}
