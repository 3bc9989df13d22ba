/*
 * Builds five switches in code, each showing a stored SPDao boolean and writing it back as soon as
 * it is toggled, with no save step. One switch turns prompts on or off and four pick the figures.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * Voice prompt settings of the workout screen: prompts on or off, and which figures they speak.
 */
public class SportSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPDao sp = SPDao.getInstance();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels: a density of 2.0 gives 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        addSwitch(root, R.id.swVoice, R.string.sport_voice_play, sp.getSportVoicePlaySwitch(), (b, on) -> sp.setSportVoicePlaySwitch(on));
        addSwitch(root, R.id.swVoiceDistance, R.string.sport_voice_distance, sp.getSportVoicePlayDistanceSwitch(), (b, on) -> sp.setSportVoicePlayDistanceSwitch(on));
        addSwitch(root, R.id.swVoiceDuration, R.string.sport_voice_duration, sp.getSportVoicePlayDurationSwitch(), (b, on) -> sp.setSportVoicePlayDurationSwitch(on));
        addSwitch(root, R.id.swVoicePace, R.string.sport_voice_pace, sp.getSportVoicePlayPaceSwitch(), (b, on) -> sp.setSportVoicePlayPaceSwitch(on));
        addSwitch(root, R.id.swVoiceHeartRate, R.string.sport_voice_heart_rate, sp.getSportVoicePlayHeartRateSwitch(), (b, on) -> sp.setSportVoicePlayHeartRateSwitch(on));
        setContentView(root);
    }

    /**
     * The listener is attached after setChecked, so showing the stored value does not write it
     * back.
     */
    private void addSwitch(LinearLayout root, int id, int text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        Switch sw = new Switch(this);
        sw.setId(id);
        sw.setText(text);
        sw.setChecked(checked);
        sw.setOnCheckedChangeListener(listener);
        root.addView(sw, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
