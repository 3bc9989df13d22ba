/*
 * Fills the SimpleScreenActivity hooks: an Alipay title and one row of the shared third-party
 * text.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** Alipay, reached from the third-party apps. */
public class AliPayActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_alipay;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_third_party_text));
    }
}
