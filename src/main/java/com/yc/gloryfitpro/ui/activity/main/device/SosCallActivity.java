/*
 * Keeps sosList as a copy of the stored SOS contacts and binds it to a RecyclerView whose rows
 * show the name over the phone number. Every click other than back opens the system picker for
 * phone contacts. The picked name and number are appended to a copy of the list, saved, and
 * reloaded through showList, and the reloaded list goes to WatchSettingModelImpl.syncSosCallInfo.
 * The empty-state views are visible only while the reloaded list is empty.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.SosCallInfoDao;
import com.yc.gloryfitpro.databinding.ActivitySosCallBinding;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SOS contacts kept for the watch: the stored list, or the empty notice; add picks a phone
 * contact, stores it and sends the list to the connected watch.
 */
public class SosCallActivity extends BaseBindingActivity<ActivitySosCallBinding> {
    /**
     * Request code that lets onActivityResult tell the picker's reply apart from other results.
     */
    private static final int PICK_CONTACT = 1;
    /**
     * Refilled from GreenDaoHelper in showList; the adapter reads it directly for its count and
     * its rows.
     */
    private final List<SosCallInfoDao> sosList = new ArrayList<>();

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.iv_sos_call_add, R.id.tv_go_setting_sos);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated two-line row.
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                SosCallInfoDao dao = sosList.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(dao.getName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(dao.getPhone());
            }

            @Override
            public int getItemCount() {
                return sosList.size();
            }
        });
        showList();
    }

    private void showList() {
        sosList.clear();
        sosList.addAll(GreenDaoHelper.getInstance().querySosCallInfoDao());
        // init sets the adapter before its first call here, so getAdapter() is not null.
        binding.mRecyclerView.getAdapter().notifyDataSetChanged();
        // One value drives all three empty-state views: with 0 contacts they are VISIBLE, with 2
        // contacts GONE.
        int empty = sosList.isEmpty() ? View.VISIBLE : View.GONE;
        binding.tvSosNoContact.setVisibility(empty);
        binding.tvSosNoImageview.setVisibility(empty);
        binding.tvGoSettingSos.setVisibility(empty);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else {
            // Both iv_sos_call_add and tv_go_setting_sos land here, so either one opens the
            // picker.
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns on another request code, a cancelled pick, or a reply without a content URI.
        if (requestCode != PICK_CONTACT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // The projection order fixes the column indexes read below: 0 is the display name, 1 the
        // number.
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor on every path; a null query result is allowed as a
        // resource and is simply not closed.
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The new contact is appended to a copy, and the whole list is saved. showList
                // then rereads storage, so sosList and the rows match what was saved before the
                // list is sent to the watch.
                List<SosCallInfoDao> list = new ArrayList<>(sosList);
                list.add(new SosCallInfoDao(null, cursor.getString(0), cursor.getString(1)));
                GreenDaoHelper.getInstance().saveSosCallInfoDao(list);
                showList();
                new WatchSettingModelImpl().syncSosCallInfo(sosList);
            }
        }
    }
}
