package com.yc.gloryfitpro.ui.customview.smart;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * Refresh listener of the home page: subclasses give onRefresh and onHeaderFinish.
 */
public abstract class FyOnMultiPurposeListener implements OnMultiPurposeListener {
}
