package com.yc.gloryfitpro.ui.activity.main.device;

import static host.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.listener.DeviceListenerManager;
import com.yc.nadalsdk.listener.BleConnectStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import internal.ConnectionManager;
import watch.StandInWatch;
import watch.WatchInRange;

/**
 * The phone's contacts are listed, all are chosen, and the import sends them to the connected
 * stand-in watch; the sync's end comes back as the finish notice, and the choice is remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsSelectActivityTest {

    /**
     * The phone's address book: two contacts with a number. It answers the columns asked for
     * (id, name, number) for the phone list, one of its rows (a picker's answer) and a lookup by
     * number (phone_lookup/NUMBER, data/phones/filter/NUMBER).
     */
    public static class PhoneContacts extends ContentProvider {
        private static final Object[][] ROWS = {{1L, "Bob", "+86 138-0000-0002"}, {2L, "Alice", "13800000001"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<String> segments = uri.getPathSegments();
            String last = uri.getLastPathSegment();
            boolean byNumber = segments.contains("phone_lookup") || segments.contains("filter");
            String[] columns = projection != null ? projection
                    : new String[]{BaseColumns._ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : ROWS) {
                if (byNumber ? PhoneNumberUtils.compare((String) row[2], last)
                        : !TextUtils.isDigitsOnly(last) || row[0].equals(Long.parseLong(last))) {
                    Object[] values = new Object[columns.length];
                    for (int i = 0; i < columns.length; i++) {
                        values[i] = columns[i].equals(BaseColumns._ID) ? row[0]
                                : columns[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME) ? row[1]
                                : columns[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)
                                || columns[i].equals(ContactsContract.PhoneLookup.NUMBER) ? row[2] : null;
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void chosenContactsSyncToTheWatch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StandInWatch watch = WatchInRange.put(context);
        // Starts from a closed link, whatever an earlier test left connected.
        ConnectionManager.Holder.getInstance().disconnect();
        WatchInRange.syncsContacts(watch);
        BlockingQueue<Integer> states = new LinkedBlockingQueue<>();
        DeviceListenerManager.getInstance().registerDeviceStateListener((BleConnectStateListener) states::add);
        assertTrue(ConnectionManager.Holder.getInstance().connect(context, StandInWatch.ADDRESS));
        Integer state;
        do {
            state = states.poll(10, TimeUnit.SECONDS);
        } while (state != null && state != 2);
        ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.setValue(2);

        ContactsSelectActivity activity = Robolectric.buildActivity(ContactsSelectActivity.class).setup().get();
        waitFor("the phone's contacts are listed", 30_000, () -> activity.findViewById(R.id.mRecyclerView) != null
                && ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() == 2);
        activity.findViewById(R.id.img_select).performClick();
        int written = watch.getReceived().size();
        activity.findViewById(R.id.img_input).performClick();
        String finished = context.getString(R.string.sync_finish);
        waitFor("the sync finishes", 30_000, () -> finished.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(finished, ShadowToast.getTextOfLatestToast());
        assertTrue(watch.getReceived().size() > written);
        assertEquals(2, GreenDaoHelper.getInstance().queryContactsInfoDao().size());
    }
}
