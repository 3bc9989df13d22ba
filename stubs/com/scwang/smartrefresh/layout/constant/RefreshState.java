/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): the states the app reads. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, RefreshReleased, Refreshing, RefreshFinish
}
