package com.yc.gloryfitpro.utils.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/** A grid of the given number of columns. */
public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
