/*
 * Builds a one-column screen in code: a tip explaining why a permission is needed, and a button
 * that opens this app's own page in the system settings, where a permission refused earlier can
 * still be granted.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;

/**
 * Where a declined permission can still be given: it explains why and opens the app's page in
 * the system settings.
 */
public class PermissionSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // The 16 dp padding is converted to pixels using the screen density and truncated, so at a
        // density of 2.75 it is 44 pixels.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView tip = new TextView(this);
        tip.setText(R.string.permission_settings_tip);
        root.addView(tip);
        Button open = new Button(this);
        open.setId(R.id.btnOpenSettings);
        open.setText(R.string.permission_open_settings);
        // The "package" scheme URI carrying this app's package name tells the details-settings
        // action which app's page to show.
        open.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null))));
        root.addView(open);
        setContentView(root);
    }
}
