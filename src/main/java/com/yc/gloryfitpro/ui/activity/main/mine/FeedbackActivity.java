/*
 * Feedback form on SimpleScreenActivity. initRows adds a multi-line field and a send button. The
 * button's handler trims the text, rejects empty input with a toast, and otherwise posts it
 * through MainMineModelImpl. A reply with flag 1 closes the screen, any other reply shows the
 * server's message, and an error shows the request-failed text.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.FeedbackResult;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/** Where a logged-in user writes feedback, which is sent to the app server. */
public class FeedbackActivity extends SimpleScreenActivity {
    @Override
    protected int getTitleRes() {
        return R.string.mine_feedback;
    }

    @Override
    protected void initRows() {
        EditText text = addField(getString(R.string.mine_feedback_text), "",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        addButton(getString(R.string.mine_feedback_send), v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and is never
            // sent.
            String feedback = text.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                ToastUtils.showShort(this, getString(R.string.mine_feedback_empty));
                return;
            }
            // The screen's disposables are passed to the request so the base class keeps hold of
            // its subscription.
            new MainMineModelImpl().postNewFeedback(feedback, disposables, new BaseDisposableObserver<FeedbackResult>() {
                @Override
                public void onNext(FeedbackResult result) {
                    // Only flag 1 counts as success; on any other flag the screen stays open with
                    // the server's message.
                    if (result.getFlag() == 1) {
                        ToastUtils.showShort(FeedbackActivity.this, getString(R.string.mine_feedback_sent));
                        finish();
                    } else {
                        ToastUtils.showShort(FeedbackActivity.this, result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base observer's error handling runs before the toast.
                    super.onError(e);
                    ToastUtils.showShort(FeedbackActivity.this, getString(R.string.login_request_failed));
                }
            });
        });
    }
}
