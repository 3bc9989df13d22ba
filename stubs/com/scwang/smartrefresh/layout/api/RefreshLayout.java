/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout as listeners see it. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshLayout {
    RefreshState getState();

    RefreshLayout finishRefresh();

    boolean autoRefreshAnimationOnly();
}
