/*
 * Card picker on the shared details layout. init parses the stored JSON with HomeItemManageUtil
 * and builds one CheckBox per item, in the same order. onAction copies each box back onto its item
 * by index and stores the whole list as JSON. The items and boxes lists are parallel and must keep
 * the same length and order.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.HomeItemInfo;
import com.yc.gloryfitpro.utils.HomeItemManageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses which home cards show: one box per card kept in SPDao, ticked when shown. Save stores
 * the choice and returns RESULT_OK, which makes the home tab reload its cards.
 */
public class HomeItemManageActivity extends BaseHomeDetailsActivity {
    /**
     * This array is indexed by item id, so its order must match the ids stored in the JSON.
     */
    private static final int[] CARD_NAMES = {R.string.home_body_fat, R.string.home_rate, R.string.home_sleep,
            R.string.home_bp, R.string.home_oxygen, R.string.home_ecg, R.string.home_temperature,
            R.string.home_pressure, R.string.home_fatigue, R.string.home_mood, R.string.home_physiological};
    /**
     * Item i is shown by boxes.get(i); onAction relies on this pairing.
     */
    private final List<HomeItemInfo> items = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();

    @Override
    public void init() {
        super.init();
        // Day paging is hidden, and the action text becomes the save button.
        binding.llDay.setVisibility(View.GONE);
        binding.tvAction.setVisibility(View.VISIBLE);
        binding.tvAction.setText(R.string.home_save);
        items.addAll(HomeItemManageUtil.getInstance().stringToJson(SPDao.getInstance().getHomeItemManageJson()));
        binding.llContent.removeAllViews();
        for (HomeItemInfo item : items) {
            CheckBox box = new CheckBox(this);
            // An id outside the array's range shows as its bare number; for example, with eleven
            // names, id 11 shows "11".
            box.setText(item.getId() >= 0 && item.getId() < CARD_NAMES.length ? getString(CARD_NAMES[item.getId()]) : String.valueOf(item.getId()));
            // Only status 1 is ticked; any other value shows as unticked.
            box.setChecked(item.getStatus() == 1);
            boxes.add(box);
            binding.llContent.addView(box);
        }
    }

    @Override
    protected int getTitleRes() {
        return R.string.home_manage_cards;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return null;
    }

    @Override
    protected void onAction() {
        for (int i = 0; i < items.size(); i++) {
            // The status is written back as 1 or 0, so any other stored value becomes 0 once
            // saved.
            items.get(i).setStatus(boxes.get(i).isChecked() ? 1 : 0);
        }
        // The whole list is serialized, including items the user did not change.
        SPDao.getInstance().setHomeItemManageJson(new Gson().toJson(items));
        setResult(Activity.RESULT_OK);
        finish();
    }
}
