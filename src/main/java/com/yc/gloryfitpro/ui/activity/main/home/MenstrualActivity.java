package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The menstrual cycle: the shown day marked as period, ovulation or safe, from the lists the
 * settings stored. "Settings" sets the cycle up again. Leaving returns RESULT_MENSTRUAL so the home
 * tab redraws its cycle card.
 */
public class MenstrualActivity extends BaseHomeDetailsActivity {

    @Override
    public void init() {
        super.init();
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.home_menstrual_cycle);
        setResult(MenstrualSettingActivity.RESULT_MENSTRUAL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showDay();
    }

    @Override
    protected int getTitleRes() {
        return R.string.menstruation;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        List<String> lines = new ArrayList<>();
        if (contains(SPDao.getInstance().getMenstrualList(), calendar)) {
            lines.add(getString(R.string.menstruation));
        } else if (contains(SPDao.getInstance().getOvulationList(), calendar)) {
            lines.add(getString(R.string.ovulation));
        } else {
            lines.add(getString(R.string.safe_period));
        }
        return lines;
    }

    private boolean contains(String json, String calendar) {
        List<String> days = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return days != null && days.contains(calendar);
    }

    @Override
    protected void onAction() {
        startActivity(new Intent(this, MenstrualSettingActivity.class));
    }
}
