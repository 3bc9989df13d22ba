/*
 * An input box and an add button are inserted above the list, and the rows are the stored replies
 * reloaded from GreenDaoHelper. Adding saves one new reply and deleting writes back the remaining
 * list. Both then go through showAndSync, which redraws the rows and, when WatchSettingModelImpl
 * reports a connection, starts the sync on an IO thread. The sync listener moves its start,
 * progress and end reports back to the UI thread.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SmsReplyInfoDao;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;
import com.yc.gloryfitpro.services.Presenter.ServicePresenter;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.SmsReplyDeleteDialog;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.nadalsdk.listener.SmsReplySyncListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * The quick SMS replies stored for the watch. A typed reply is added, a click on one asks whether
 * to delete it, and after each change the stored list is sent to the connected watch.
 */
public class SmsReplyActivity extends DeviceListActivity {
    /**
     * Mirror of the stored replies in row order, so a clicked position indexes the matching reply;
     * showReplies refills it.
     */
    private final List<SmsReplyInfoDao> replies = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.sms_quick_reply;
    }

    @Override
    protected void init() {
        EditText text = new EditText(this);
        text.setId(R.id.et_sms_reply);
        text.setHint(R.string.sms_reply_hint);
        Button add = new Button(this);
        add.setId(R.id.bt_sms_reply_add);
        add.setText(R.string.sms_reply_add);
        add.setOnClickListener(v -> {
            String content = text.getText().toString().trim();
            // A blank or whitespace-only entry is refused with a toast and nothing is saved.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(this, getString(R.string.sms_reply_empty));
                return;
            }
            GreenDaoHelper.getInstance().saveSmsReplyInfoDao(new SmsReplyInfoDao(null, content));
            text.setText("");
            showAndSync();
        });
        // Both views go into the list's parent at indices 1 and 2, right after its first child and
        // ahead of whatever child used to sit at index 1.
        ViewGroup root = (ViewGroup) listView.getParent();
        root.addView(text, 1);
        root.addView(add, 2);
        showReplies();
    }

    private void showReplies() {
        replies.clear();
        replies.addAll(GreenDaoHelper.getInstance().querySmsReplyInfoDao());
        List<String> list = new ArrayList<>();
        // Labels are built in the same order as replies, which onRowClick relies on when it
        // indexes replies by position.
        for (SmsReplyInfoDao dao : replies) {
            list.add(dao.getContent());
        }
        setRows(list, getString(R.string.sms_reply_none));
    }

    @Override
    protected void onRowClick(int position) {
        // Example: with replies "OK" and "Busy", clicking position 1 offers to delete "Busy".
        SmsReplyInfoDao reply = replies.get(position);
        SmsReplyDeleteDialog dialog = new SmsReplyDeleteDialog(this);
        dialog.show();
        dialog.setTitle(getString(R.string.txt_tip));
        dialog.setComment1(getString(R.string.sms_reply_delete_tip, reply.getContent()));
        dialog.setPositiveButton(getString(R.string.train_delete), (d, which) -> {
            d.dismiss();
            // The reply is dropped from the in-memory list and the remaining list is written back
            // through the list overload of saveSmsReplyInfoDao; showAndSync then reloads the rows
            // from storage.
            replies.remove(reply);
            GreenDaoHelper.getInstance().saveSmsReplyInfoDao(replies);
            showAndSync();
        });
        dialog.setNegativeButton(getString(R.string.cancel), (d, which) -> d.dismiss());
    }

    /** Shows the stored replies and sends them to the watch, or says that no watch is connected. */
    private void showAndSync() {
        // The rows are redrawn first, so a change shows even when no watch is connected and the
        // sync is skipped.
        showReplies();
        if (!new WatchSettingModelImpl().isConnect()) {
            ShowAlphaDialog.show(1, this);
            return;
        }
        // The sync runs off the main thread, so each listener callback hops back with
        // runOnUiThread before it touches dialogs or toasts.
        Schedulers.io().scheduleDirect(() -> ServicePresenter.syncSmsReplyContent(syncListener));
    }

    /** As the contacts sync: state 1 opens the progress dialog, any other closes it with the finish notice. */
    private final SmsReplySyncListener syncListener = new SmsReplySyncListener() {
        @Override
        public void onSmsReplySyncState(int state) {
            runOnUiThread(() -> {
                if (state == 1) {
                    ShowAlphaDialog.startProgressDialog("", SmsReplyActivity.this);
                } else {
                    ShowAlphaDialog.dismissProgressDialog();
                    ToastUtils.showShort(SmsReplyActivity.this, getString(R.string.sync_finish));
                }
            });
        }

        @Override
        public void onSmsReplySyncProgress(int progress) {
            // Each progress value goes straight to the progress dialog on the UI thread.
            runOnUiThread(() -> ShowAlphaDialog.setProgressDialogSchedule(progress));
        }
    };
}
