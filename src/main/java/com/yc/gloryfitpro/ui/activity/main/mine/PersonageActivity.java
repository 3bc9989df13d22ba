/*
 * Shows the stored nickname, age and weight in editable fields and writes them back to SPDao on
 * save. When a session exists, the new profile is also sent to the server, and the screen stays
 * open until the server accepts it; otherwise the screen closes at once. A logged-in user also
 * gets a log-out button that wipes the session and the local profile. Both paths set the result
 * code before closing.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.text.InputType;
import android.widget.EditText;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

/**
 * The profile: nickname, age and weight, kept in SPDao and, when logged in, by the account on the
 * server. Saving, or logging out, answers {@link #PERSONAGE_DATA_CHANGE} so the Mine tab refreshes
 * its head.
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
        // Weight is shown rounded to a whole number, so a stored 70.6 appears as 71, and a save
        // writes 71 back.
        EditText weight = addField(getString(R.string.mine_weight), String.valueOf(Math.round(sp.getPersonageWeight())), InputType.TYPE_CLASS_NUMBER);
        addButton(getString(R.string.mine_save), v -> {
            sp.setPersonageNicks(nick.getText().toString().trim());
            // An empty or non-numeric entry keeps the stored value instead of failing.
            sp.setPersonageAge(intOf(age, sp.getPersonageAge()));
            sp.setPersonageWeight(intOf(weight, Math.round(sp.getPersonageWeight())));
            // The result is set before the server call, so the caller refreshes its head even if
            // the upload fails and the user leaves with Back.
            setResult(PERSONAGE_DATA_CHANGE);
            if (sp.isLogin()) {
                sendProfile(sp);
            } else {
                finish();
            }
        });
        if (sp.isLogin()) {
            addButton(getString(R.string.mine_log_out), v -> {
                // Only local values are cleared here: the session fields and the profile. Nothing
                // is sent to the server.
                sp.setOpenID("");
                sp.setAccessToken("");
                sp.setUserId("");
                sp.clearPersonage();
                setResult(PERSONAGE_DATA_CHANGE);
                finish();
            });
        }
    }

    /** The account keeps the profile too; the screen closes once the server has it. */
    private void sendProfile(SPDao sp) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setNickname(sp.getPersonageNicks());
        request.setAge(sp.getPersonageAge());
        request.setWeight(sp.getPersonageWeight());
        new MainMineModelImpl().setUserInfo(request, disposables, new BaseDisposableObserver<BaseResultBean>() {
            @Override
            public void onNext(BaseResultBean result) {
                // A flag of 1 means accepted. Any other flag leaves the screen open with the
                // server's message, so the user can retry.
                if (result.getFlag() == 1) {
                    finish();
                } else {
                    ToastUtils.showShort(PersonageActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(PersonageActivity.this, getString(R.string.login_request_failed));
            }
        });
    }
}
