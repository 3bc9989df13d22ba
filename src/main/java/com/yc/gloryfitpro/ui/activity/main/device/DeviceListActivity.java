package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The plain form of a device settings screen: a back arrow, a title and a list of rows. A click on
 * a row goes to {@link #onRowClick(int)}; with no rows, the empty text stands in their place.
 */
public abstract class DeviceListActivity extends AppCompatActivity {
    protected ListView listView;
    protected final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleRes());
        listView = findViewById(R.id.lv_device_list);
        adapter = new ArrayAdapter<>(this, getRowLayout(), rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        init();
    }

    protected abstract int getTitleRes();

    protected void init() {
    }

    protected int getRowLayout() {
        return android.R.layout.simple_list_item_1;
    }

    protected void onRowClick(int position) {
    }

    /** Shows these rows; with none, shows the empty text (if any) instead. */
    protected void setRows(List<String> list, String emptyText) {
        rows.clear();
        rows.addAll(list);
        adapter.notifyDataSetChanged();
        TextView empty = findViewById(R.id.tv_list_empty);
        empty.setText(emptyText);
        empty.setVisibility(rows.isEmpty() && emptyText != null ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
