/*
 * Shows one fixed help text in the details layout with the day bar hidden; loadDay ignores the
 * date, so the text is the same for every day.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.yc.gloryfitpro.R;

import java.util.Collections;
import java.util.List;

/**
 * Help for a watch that does not connect.
 */
public class ConnectHelpActivity extends BaseHomeDetailsActivity {

    @Override
    public void init() {
        super.init();
        binding.llDay.setVisibility(View.GONE);
    }

    @Override
    protected int getTitleRes() {
        return R.string.home_connect_help;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return Collections.singletonList(getString(R.string.home_connect_help_text));
    }
}
