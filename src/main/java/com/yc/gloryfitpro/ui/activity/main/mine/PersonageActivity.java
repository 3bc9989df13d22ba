package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.InputType;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

/**
 * The profile: nickname, age and weight, kept in SPDao. Saving, or logging out, answers
 * {@link #PERSONAGE_DATA_CHANGE} so the Mine tab refreshes its head.
 */
public class PersonageActivity extends SimpleScreenActivity {
    /** The result code that MineFragment.PERSONAGE_DATA_CHANGE waits for. */
    public static final int PERSONAGE_DATA_CHANGE = 1;

    @Override
    protected int getTitleRes() {
        return R.string.mine_edit_profile;
    }

    @Override
    protected void initRows() {
        SPDao sp = SPDao.getInstance();
        EditText nick = addField(getString(R.string.mine_nickname), sp.getPersonageNicks(), InputType.TYPE_CLASS_TEXT);
        EditText age = addField(getString(R.string.mine_age), String.valueOf(sp.getPersonageAge()), InputType.TYPE_CLASS_NUMBER);
        EditText weight = addField(getString(R.string.mine_weight), String.valueOf(Math.round(sp.getPersonageWeight())), InputType.TYPE_CLASS_NUMBER);
        addButton(getString(R.string.mine_save), v -> {
            sp.setPersonageNicks(nick.getText().toString().trim());
            sp.setPersonageAge(intOf(age, sp.getPersonageAge()));
            sp.setPersonageWeight(intOf(weight, Math.round(sp.getPersonageWeight())));
            setResult(PERSONAGE_DATA_CHANGE);
            finish();
        });
        if (sp.isLogin()) {
            addButton(getString(R.string.mine_log_out), v -> {
                sp.setOpenID("");
                sp.setAccessToken("");
                sp.setUserId("");
                setResult(PERSONAGE_DATA_CHANGE);
                finish();
            });
        }
    }
}
