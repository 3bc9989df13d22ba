package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.ui.activity.main.MainActivity;

/**
 * Asks the user to let the app run in the background. Seeing it ends the first-open flow; opened
 * from the start (extra start_activity_from_splash_key) its button goes on to the main screen,
 * otherwise it just closes.
 */
public class BackgroundPermissionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_permissions);
        SPDao.getInstance().setFirstOpenApp(false);
        boolean fromSplash = getIntent().getBooleanExtra("start_activity_from_splash_key", false);
        findViewById(R.id.but_next).setOnClickListener(v -> {
            if (fromSplash) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
    }
}
