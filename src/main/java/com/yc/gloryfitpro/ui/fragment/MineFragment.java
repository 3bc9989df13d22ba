/*
 * Builds the profile tab: a collapsing header showing the logged-in user's nickname, ID and avatar
 * (or a login prompt), above a list of rows that each open a feature or settings screen. The
 * header is filled from SPDao in init, on every onResume, and when a screen launched through
 * resultLauncher returns PERSONAGE_DATA_CHANGE. As the AppBarLayout collapses, onOffsetChanged
 * turns the scroll fraction into margin, background alpha, avatar size and name text size. A
 * workout event of type 1 asks the presenter to reload sport history, and updateSportSummaryData
 * writes the three summary values into the bottom panel.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.appbar.AppBarLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentMineBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.presenter.main.MainMinePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.device.UnitSetActivity;
import com.yc.gloryfitpro.ui.activity.main.home.MenstrualActivity;
import com.yc.gloryfitpro.ui.activity.main.home.MenstrualSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.FeedbackActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.HelpActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.SystemSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.ThirdPartyProgramActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingGoalActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingPlanActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.WeekReportActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页界面
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MainMinePresenter> implements MainMineView, AppBarLayout.OnOffsetChangedListener {
    protected static final String TAG = "FragmentMine";

    @Override
    public MainMinePresenter getPresenter() {
        // Pairs a new model instance with this fragment as the presenter's view.
        return new MainMinePresenter(new MainMineModelImpl(), this);
    }

    @Override
    public void init() {
        // Order matters: resultLauncher stays null until initActivityResult runs, and the avatar
        // click handlers launch through it.
        initScrollView();
        addClickListener(new int[]{R.id.rl_person_head, R.id.vTopLeft,
                R.id.vTopRight, R.id.tv_to_set_sport_goal,
                R.id.rl_unit_settings, R.id.rl_weekly, R.id.rl_training_plan,
                R.id.rl_third_party_program, R.id.rl_feedback,
                R.id.rl_permissions, R.id.rl_settings,
                R.id.rl_help_center, R.id.rl_physiological});
        initActivityResult();
        upDateHeadPortrait();
        isWWeeklyVisible();
    }

    private void initActivityResult() {
        // Receives results from PersonageActivity and from the menstrual screens, since all of
        // them are started through this launcher.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            UteLog.e("MineFragment result.getResultCode = " + result.getResultCode());
            // Only a result code of 1 refreshes anything, so RESULT_OK (-1) or a cancel (0) leaves
            // the header unchanged.
            if (result.getResultCode() == PERSONAGE_DATA_CHANGE) {
                // The presenter sync is skipped when isConnected is false, but the header refresh
                // below still runs.
                if (isConnected()) {
                    mPresenter.syncUserPhysicalInfo();
                }
                upDateHeadPortrait();
            }
        });

    }

    ActivityResultLauncher<Intent> resultLauncher = null;

    private void upDateHeadPortrait() {
        if (SPDao.getInstance().isLogin()) {
            String nick = SPDao.getInstance().getPersonageNicks();
            // String.valueOf turns a null nickname into the text "null" rather than throwing.
            binding.toolbar1.personName.setText(String.valueOf(nick));
            String userId = SPDao.getInstance().getUserId();
            binding.toolbar1.personId.setText("ID: " + userId);

            // When logged in, only the right tap target stays visible; when logged out, both are
            // shown.
            binding.toolbar1.vTopLeft.setVisibility(View.GONE);
            binding.toolbar1.vTopRight.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar1.personName.setText(getString(R.string.login_your_account));
            binding.toolbar1.personId.setText(getString(R.string.please_login));

            binding.toolbar1.vTopLeft.setVisibility(View.VISIBLE);
            binding.toolbar1.vTopRight.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded in both branches, so a logged-out user still gets whatever path
        // SPDao holds.
        String headPortrait = SPDao.getInstance().getPersonageHeadPortrait();
        UteLog.i("用户头像 = " + headPortrait);
        BitmapUtil.loadUserHeadPortrait(getContext(), binding.toolbar1.personHead, headPortrait);
    }

    private void initScrollView() {
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.vTopLeft) {
            Intent intent = new Intent(mContext, PersonageActivity.class);
            resultLauncher.launch(intent);
        } else if (v.getId() == R.id.vTopRight) {
            // The same view opens the profile screen for a logged-in user and the login screen
            // otherwise.
            if (SPDao.getInstance().isLogin()) {
                Intent intent = new Intent(mContext, PersonageActivity.class);
                resultLauncher.launch(intent);
            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        } else if (v.getId() == R.id.tv_to_set_sport_goal) {
            startActivity(new Intent(mContext, GoldSettingActivity.class));
        } else if (v.getId() == R.id.rl_unit_settings) {
            startActivity(new Intent(mContext, UnitSetActivity.class));
        } else if (v.getId() == R.id.rl_weekly) {
            startActivity(new Intent(mContext, WeekReportActivity.class));
        } else if (v.getId() == R.id.rl_training_plan) {
            // Until a training setting has been saved, the goal screen is shown in place of the
            // plan.
            if (!SPDao.getInstance().hasSetTrainingSetting()) {
                startActivity(new Intent(mContext, TrainingGoalActivity.class));
            } else {
                startActivity(new Intent(mContext, TrainingPlanActivity.class));
            }
        } else if (v.getId() == R.id.rl_third_party_program) {
            startActivity(new Intent(mContext, ThirdPartyProgramActivity.class));
        } else if (v.getId() == R.id.rl_feedback) {
            // Feedback requires login; otherwise only a toast appears.
            if (!SPDao.getInstance().isLogin()) {
                ToastUtils.showShort(mContext, StringUtil.getInstance()
                        .getStringResources(R.string.please_login));
            } else {
                startActivity(new Intent(mContext, FeedbackActivity.class));
            }
        } else if (v.getId() == R.id.rl_permissions) {
            startActivity(new Intent(mContext, PermissionSettingsActivity.class));
        } else if (v.getId() == R.id.rl_settings) {
            startActivity(new Intent(mContext, SystemSettingsActivity.class));
        } else if (v.getId() == R.id.rl_help_center) {
            // Without a network connection, the help screen is not opened and dialog code 2 (no
            // network message) is shown.
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                accessHelpDocumentWeb();
            } else {
                showAlphaDismissDialog(2);
            }
        } else if (v.getId() == R.id.rl_physiological) {
            // The first-open flag routes to the setup screen before the regular menstrual screen.
            boolean firstOpenMenstrual = SPDao.getInstance().getFirstOpenMenstrual();

            Intent intent = new Intent();
            if (firstOpenMenstrual) {
                intent = new Intent(mContext, MenstrualSettingActivity.class);
            } else {
                intent = new Intent(mContext, MenstrualActivity.class);
            }

            // Guards against a detached fragment or a launcher that was never registered.
            if (mContext != null && resultLauncher != null) {
                resultLauncher.launch(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new-version badge is re-read on every resume, so it disappears once the flag is
        // cleared.
        binding.bottomUi.ivHasNewVersionApk.setVisibility(SPDao.getInstance().getIsAppHadNewVersion()
                ? View.VISIBLE : View.GONE);
        upDateHeadPortrait();
    }

    /**
     * Shows the dialog, then sets its message from a numeric code: 1 connecting, 2 no network, 4
     * background sync, 18 install prompt, 42 please login. Any other code leaves the message
     * unset.
     */
    private void showAlphaDismissDialog(int error) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(mContext);
        builder.create().show();
        switch (error) {
            case 1:
                builder.setMessage(StringUtil.getInstance()
                        .getStringResources(R.string.ble_connecting));
                break;
            case 4:
                builder.setMessage(StringUtil.getInstance()
                        .getStringResources(R.string.syncing_in_background_wait));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance()
                        .getStringResources(R.string.no_network));
                break;
            case 18:
                builder.setMessage(StringUtil.getInstance()
                        .getStringResources(R.string.please_install)
                        + " " + StringUtil.getInstance()
                        .getStringResources(R.string.settings_wechat_remind));
                break;
            case 42:
                builder.setMessage(StringUtil.getInstance()
                        .getStringResources(R.string.please_login));
                break;
        }
    }

    private void accessHelpDocumentWeb() {
        Intent intent = new Intent(mContext, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Result code that the launcher callback checks before syncing and refreshing the header.
     */
    public static final int PERSONAGE_DATA_CHANGE = 1;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded, down to -totalScrollRange when fully
        // collapsed.
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        offsetChangeView(totalScrollRange, verticalOffset);
    }

    /**
     * Last offset applied. It starts at 0, so an initial callback at the fully expanded position
     * is ignored and the views keep their layout sizes.
     */
    private int verticalOffset;

    private void offsetChangeView(int totalScrollRange, int verticalOffset) {
        // Skips redundant relayouts when the bar reports the same offset again.
        if (this.verticalOffset == verticalOffset) {
            return;
        }
        this.verticalOffset = verticalOffset;
        // Collapse fraction from 0 to 1; e.g. a range of 200 px and an offset of -50 give a scale
        // of 0.25 and an alpha of 0.75.
        float scale = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
        float alpha = 1 - scale;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.mNestedScrollView.getLayoutParams();
        // The list's top margin grows from 0 to 10 dp as the header collapses.
        layoutParams.topMargin = (int) (dp2px(10) * scale);
        binding.mNestedScrollView.setLayoutParams(layoutParams);

        int padding = dp2px(10);
        binding.toolbar1.rlPersonHead.setPadding(0, 0, 0, 0);
        binding.ivMineTopBg.setAlpha(alpha);
        // Toolbar goes from transparent to opaque white; a scale of 0.25 gives an alpha byte of
        // 63.
        int mAlpha = (int) (scale * 255);
        binding.toolbarLayout.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255));

        ViewGroup.LayoutParams layoutParams1 = binding.toolbar1.personHead.getLayoutParams();
        // Avatar shrinks from 60 dp expanded to 50 dp collapsed; at an alpha of 0.75 it is 50 dp
        // plus 7.5 dp in pixels, truncated.
        layoutParams1.height = dp2px(50) + (int) (dp2px(10) * alpha);
        layoutParams1.width = dp2px(50) + (int) (dp2px(10) * alpha);
        binding.toolbar1.personHead.setLayoutParams(layoutParams1);

        // Name text goes from 17 dp to 15 dp, computed in pixels and applied in PX units so it is
        // not scaled twice.
        int expectAvatarTextSize = dp2px(15) + (int) (dp2px(2) * alpha);
        binding.toolbar1.personName.setTextSize(TypedValue.COMPLEX_UNIT_PX, expectAvatarTextSize);
    }

    private int dp2px(int dp) {
        // Returns 0 when the fragment has no context, which would collapse the computed sizes to
        // zero.
        if (mContext != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Locale.toString gives values such as "en_US" or "zh_CN_#Hans", and the substring tests match
     * either. A bare "zh" without a region matches none of the Chinese checks.
     */
    private void isWWeeklyVisible() {
        Locale locale = Locale.getDefault();
        String language = locale.toString();
        if (language.contains("zh_CN") || language.contains("zh_TW") ||
                language.contains("zh_MO") || language.contains("zh_HK") ||
                language.contains("en") || language.contains("de") ||
                language.contains("fr") || language.contains("it") ||
                language.contains("es") || language.contains("hi") ||
                language.contains("ar")) {
            binding.bottomUi.rlWeekly.setVisibility(View.VISIBLE);
        } else {
            binding.bottomUi.rlWeekly.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout eventBusWorkout) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + eventBusWorkout.getEventType());
        // Only event type 1 reloads sport history here; SportFragment reacts to type 2.
        if (eventBusWorkout.getEventType() == 1) {
            mPresenter.getAllSportHistoryData();
        }
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    public void updateSportSummaryData(String lastSportTimes,
                                       String lastSportCalories, String lastSportDuration) {
        // Receives already formatted strings and writes them unchanged into the bottom panel.
        binding.bottomUi.tvMineSportTimesValue.setText(lastSportTimes);
        binding.bottomUi.tvMineSportCalValue.setText(lastSportCalories);
        binding.bottomUi.tvMineSportDurationValue.setText(lastSportDuration);
    }
}
