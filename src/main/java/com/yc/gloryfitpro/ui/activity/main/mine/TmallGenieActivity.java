/*
 * Shows a title and the shared third-party text on the simple screen form, with nothing to tap but
 * Back.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** Tmall Genie, reached from the third-party apps. */
public class TmallGenieActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_tmall_genie;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_third_party_text));
    }
}
