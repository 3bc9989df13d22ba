/*
 * Stacks a centred value text above a smaller grey label in a vertical layout built in code.
 * Subclasses change only the value's size, by overriding valueTextSize. Callers fill the tile
 * through setValue and setTextLabel, or style the value through getTxtValue.
 */
package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/**
 * One figure tile of the workout screen: the value above its label.
 */
public class ItemSelectorView extends LinearLayout {
    private final TextView txtValue;
    private final TextView txtLabel;

    public ItemSelectorView(Context context) {
        this(context, null);
    }

    public ItemSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        txtValue = new TextView(context);
        txtValue.setGravity(Gravity.CENTER);
        // valueTextSize is called from this constructor, before a subclass's own fields are set,
        // so an override must not depend on them.
        txtValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, valueTextSize());
        txtValue.setTextColor(getResources().getColor(R.color.text_color));
        // The tile shows "--" until setValue is called.
        txtValue.setText("--");
        txtLabel = new TextView(context);
        txtLabel.setGravity(Gravity.CENTER);
        txtLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        txtLabel.setTextColor(getResources().getColor(R.color.color_b1));
        addView(txtValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(txtLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Text size of the value in sp. */
    protected float valueTextSize() {
        return 20;
    }

    /**
     * This exposes the value view so that callers can restyle it directly.
     */
    public TextView getTxtValue() {
        return txtValue;
    }

    public void setTextLabel(String label) {
        txtLabel.setText(label);
    }

    public void setValue(String value) {
        txtValue.setText(value);
    }
}
