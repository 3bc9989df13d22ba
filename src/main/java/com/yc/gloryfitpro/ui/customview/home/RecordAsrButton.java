package com.yc.gloryfitpro.ui.customview.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button for real-time speech recognition; recognised text reaches the listener through onSend.
 */
public class RecordAsrButton extends AppCompatButton {

    public interface OnFinishedRecordListener {
        void onSend(String content);
    }

    public RecordAsrButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
