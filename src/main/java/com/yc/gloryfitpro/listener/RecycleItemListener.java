package com.yc.gloryfitpro.listener;

import android.view.View;

/**
 * A tap on a list row.
 */
public interface RecycleItemListener {
    void onItemClick(View view, int position);
}
