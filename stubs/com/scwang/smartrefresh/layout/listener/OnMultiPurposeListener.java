/* Stand-in for SmartRefreshLayout 1.x (not served by any registry): refresh plus header events. */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshListener {
    void onHeaderFinish(RefreshHeader header, boolean success);
}
