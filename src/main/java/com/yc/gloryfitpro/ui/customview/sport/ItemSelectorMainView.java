package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The main figure of the workout screen: a tile with a large value.
 */
public class ItemSelectorMainView extends ItemSelectorView {
    public ItemSelectorMainView(Context context) {
        this(context, null);
    }

    public ItemSelectorMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float valueTextSize() {
        return 48;
    }
}
