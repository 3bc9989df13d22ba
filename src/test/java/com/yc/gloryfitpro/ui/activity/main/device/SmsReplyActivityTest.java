/*
 * Drives the quick reply screen against a StandInWatch connected through WatchInRange, and checks
 * both the stored replies and the frames the watch receives. Each add or delete goes through the
 * synced helper. It notes how many frames and toasts exist before the change, runs the change,
 * waits for a fresh "Sync finished" toast, and returns only the frames that arrived afterwards as
 * hex lines. The test adds two replies, then deletes the first one through its confirmation
 * dialog. Finally it tries a whitespace-only reply and checks that it is refused with a toast and
 * never stored.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.nadalsdk.utils.open.GBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import watch.StandInWatch;
import watch.WatchInRange;

/**
 * Quick replies typed on the screen are stored and, after each change, the stored list is sent to
 * the connected stand-in watch until "Sync finished"; a reply is deleted once the dialog is
 * confirmed, and an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsReplyActivityTest {

    @Test
    public void addedAndDeletedRepliesReachTheWatch() throws Exception {
        StandInWatch watch = WatchInRange.connect(RuntimeEnvironment.getApplication());
        SmsReplyActivity activity = Robolectric.buildActivity(SmsReplyActivity.class).setup().get();
        EditText text = activity.findViewById(R.id.et_sms_reply);
        // The replies are encoded with string2unicode so the assertions can look for these forms
        // inside the hex text that synced returns.
        String onMyWay = GBUtils.getInstance().string2unicode("On my way");
        String callLater = GBUtils.getInstance().string2unicode("Call you later");

        text.setText("On my way");
        synced(watch, () -> activity.findViewById(R.id.bt_sms_reply_add).performClick());
        // The progress dialog opened by the first sync should read "100%" once "Sync finished" has
        // been shown.
        TextView progress = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_progress);
        assertEquals("100%", progress.getText().toString());
        text.setText("Call you later");
        String sent = synced(watch, () -> activity.findViewById(R.id.bt_sms_reply_add).performClick());
        // The second sync carries the whole stored list, so both replies must appear in the frames
        // sent after the second add.
        assertTrue(sent.contains(onMyWay) && sent.contains(callLater));

        ((ListView) activity.findViewById(R.id.lv_device_list)).performItemClick(null, 0, 0);
        ArrayList<View> shown = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(shown, activity.getString(R.string.train_delete), View.FIND_VIEWS_WITH_TEXT);
        // The dialog may show the delete text on views that are not buttons, so only the first
        // Button among the matches is clicked.
        View delete = shown.stream().filter(v -> v instanceof Button).findFirst().get();
        sent = synced(watch, delete::performClick);
        assertTrue(sent.contains(callLater));
        assertFalse(sent.contains(onMyWay));
        // After the delete, the database keeps a single row at index 0, the reply that was not
        // deleted.
        assertEquals("Call you later", GreenDaoHelper.getInstance().querySmsReplyInfoDao().get(0).getContent());

        // No sync is awaited here, because a reply of only spaces is expected to be refused with
        // the sms_reply_empty toast while the stored count stays at 1.
        text.setText("  ");
        activity.findViewById(R.id.bt_sms_reply_add).performClick();
        assertEquals(activity.getString(R.string.sms_reply_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(1, GreenDaoHelper.getInstance().querySmsReplyInfoDao().size());
    }

    /** Makes the change, waits for "Sync finished" and returns what the watch got since, in hex. */
    private static String synced(StandInWatch watch, Runnable change) {
        // Both counts are taken before the change, so frames and toasts from earlier syncs are
        // left out of the result.
        int written = watch.getReceived().size();
        int toasts = ShadowToast.shownToastCount();
        change.run();
        String finished = RuntimeEnvironment.getApplication().getString(R.string.sync_finish);
        // Checking that the toast count has grown keeps an older "Sync finished" toast from ending
        // the wait early; the wait fails after 10 000 ms.
        waitFor("the sync finishes", 10_000, () -> ShadowToast.shownToastCount() > toasts
                && finished.equals(ShadowToast.getTextOfLatestToast()));
        StringBuilder sent = new StringBuilder();
        List<byte[]> received = watch.getReceived();
        // Only frames from the recorded size onward are converted; for example, with 4 frames
        // before and 7 after, frames 4 to 6 become three hex lines.
        for (byte[] frame : received.subList(written, received.size())) {
            sent.append(GBUtils.getInstance().bytes2HexString(frame)).append('\n');
        }
        return sent.toString();
    }
}
