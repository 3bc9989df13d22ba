/*
 * Shows the maximum heart rate derived from the stored age, and a switch for spoken heart rate
 * prompts during workouts.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * The heart rate alert of workouts: it is spoken from the user's maximum heart rate (220 less the
 * age) on, when heart rate prompts are on.
 */
public class HeartAlarmActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPDao sp = SPDao.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView limit = new TextView(this);
        limit.setId(R.id.txtHeartLimit);
        // For an age of 30 this shows 190; an unset age of 0 would show 220.
        limit.setText(getString(R.string.sport_heart_alarm_limit, 220 - sp.getPersonageAge()));
        root.addView(limit);
        Switch sw = new Switch(this);
        sw.setId(R.id.swVoiceHeartRate);
        sw.setText(R.string.sport_voice_heart_rate);
        sw.setChecked(sp.getSportVoicePlayHeartRateSwitch());
        // There is no save button: each toggle is written to SPDao at once.
        sw.setOnCheckedChangeListener((b, on) -> sp.setSportVoicePlayHeartRateSwitch(on));
        root.addView(sw);
        setContentView(root);
    }
}
