/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): a header view shown while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {
    View getView();

    /** Called by the layout whenever its state changes. */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
