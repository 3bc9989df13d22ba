package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** Help with the app and the watch. */
public class HelpActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_help_center;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_help_text));
    }
}
