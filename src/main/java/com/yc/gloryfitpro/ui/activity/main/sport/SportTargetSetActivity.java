/*
 * Reads the sport type from the intent, defaulting to 0, and shows one number field with three
 * buttons that pass target type 0, 1 or 2 to startWithTarget. That method checks the input and
 * stores it as the matching SPDao goal, leaving the other two goals as they were. It then opens
 * the map screen chosen by region and closes.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * Sets a goal for a GPS workout and starts it: distance (km), time (min, kept in seconds) or
 * calories (kcal). The map screen gets key_sport_is_from_target and key_sport_target_type
 * (0 distance, 1 time, 2 calories).
 */
public class SportTargetSetActivity extends AppCompatActivity {
    private int sportType;
    private EditText etTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        etTarget = new EditText(this);
        etTarget.setId(R.id.etTarget);
        // Decimals are accepted; without the signed flag the keyboard offers no minus sign.
        etTarget.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        root.addView(etTarget);
        addButton(root, R.id.btnDistanceTarget, R.string.sport_target_distance, 0);
        addButton(root, R.id.btnDurationTarget, R.string.sport_target_duration, 1);
        addButton(root, R.id.btnCaloriesTarget, R.string.sport_target_calories, 2);
        setContentView(root);
    }

    private void addButton(LinearLayout root, int id, int text, int targetType) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> startWithTarget(targetType));
        root.addView(button);
    }

    private void startWithTarget(int targetType) {
        String text = etTarget.getText().toString().trim();
        // Empty, unparsable or non-positive input returns silently: nothing is stored and the
        // screen stays open.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        float value;
        try {
            value = Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return;
        }
        if (value <= 0) {
            return;
        }
        SPDao sp = SPDao.getInstance();
        switch (targetType) {
            case 0:
                sp.setDistanceTarget(value);
                break;
            case 1:
                // Minutes become whole seconds by truncation: 1.5 gives 90 and 0.01 gives 0.
                sp.setDurationTarget((int) (value * 60));
                break;
            default:
                // The fraction is dropped: 250.9 stores 250, and 0.5 passes the check above but
                // stores 0.
                sp.setCaloriesTarget((int) value);
                break;
        }
        // Users in China get SportMapActivity, others SportGoogleMapActivity; both receive the
        // same three extras.
        Intent intent = new Intent(this, sp.getUserInChina() ? SportMapActivity.class : SportGoogleMapActivity.class);
        intent.putExtra("key_sport_type", sportType);
        intent.putExtra("key_sport_is_from_target", true);
        intent.putExtra("key_sport_target_type", targetType);
        startActivity(intent);
        // Finishing removes this screen, so leaving the workout does not come back to it.
        finish();
    }
}
