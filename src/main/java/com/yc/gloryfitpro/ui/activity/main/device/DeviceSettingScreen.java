package com.yc.gloryfitpro.ui.activity.main.device;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A device tab screen whose own views are not part of this build: it opens from its row and
 * shows its title.
 */
public abstract class DeviceSettingScreen extends AppCompatActivity {

    /** The screen's title string. */
    protected abstract int titleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setText(titleRes());
        setContentView(title);
    }
}
