/*
 * Adds no behaviour of its own: all three constructors pass straight to AppCompatEditText, and the
 * two-argument one is the one used when inflating from XML.
 */
package com.yc.gloryfitpro.ui.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text field of the login and register forms.
 */
public class SuperEditText extends AppCompatEditText {
    public SuperEditText(Context context) {
        super(context);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
