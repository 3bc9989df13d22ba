/*
 * Shows a title and the third-party text shared with the other such screens, with nothing to tap
 * but Back.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** WeChat sports, reached from the third-party apps. */
public class WechatActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_wechat;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_third_party_text));
    }
}
