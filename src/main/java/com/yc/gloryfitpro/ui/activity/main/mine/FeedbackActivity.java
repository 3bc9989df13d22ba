package com.yc.gloryfitpro.ui.activity.main.mine;

import com.yc.gloryfitpro.R;

/** Where a logged-in user reaches the makers with feedback. */
public class FeedbackActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_feedback;
    }

    @Override
    protected void initRows() {
        addText(getString(R.string.mine_feedback_text));
    }
}
