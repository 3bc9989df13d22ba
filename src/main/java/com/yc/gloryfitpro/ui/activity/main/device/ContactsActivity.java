package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;

import com.yc.gloryfitpro.R;

import java.util.Collections;

/** The watch's contacts: opens the phone contacts to pick and sync. */
public class ContactsActivity extends DeviceListActivity {
    @Override
    protected int getTitleRes() {
        return R.string.contacts_person;
    }

    @Override
    protected void init() {
        setRows(Collections.singletonList(getString(R.string.contacts_sync)), null);
    }

    @Override
    protected void onRowClick(int position) {
        startActivity(new Intent(this, ContactsSelectActivity.class));
    }
}
