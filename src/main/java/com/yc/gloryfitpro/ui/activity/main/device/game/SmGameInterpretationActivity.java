/*
 * Shows one motion-sensing game's title, details and image, and starts the game through the
 * SMGameClient singleton when the start button is pressed. startActivity writes the SMGameInfo as
 * a Parcelable intent extra, and init reads it back. The band's motion-sensing mode is turned on
 * over BLE only after the library reports a successful open. It is turned off again in onResume
 * and onDestroy, so the off command is sent both on returning to this screen from the game and on
 * leaving it.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameOpenListener;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.databinding.ActivityGameInterpretationBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.EventTimer;
import com.yc.gloryfitpro.utils.StringUtil;

/**
 * 体感游戏介绍
 */
public class SmGameInterpretationActivity extends BaseBindingActivity<ActivityGameInterpretationBinding> {
    private final String TAG = SmGameInterpretationActivity.class.getSimpleName();
    private SMGameInfo gameInfo = null;
    /**
     * Intent extra key, written by startActivity and read by init.
     */
    private static final String SM_GAME_INFO = "sm_game_info";

    public static void startActivity(Context context, SMGameInfo info) {
        Intent intent = new Intent(context, SmGameInterpretationActivity.class);
        intent.putExtra(SM_GAME_INFO, info);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.butStart);

        // This is null when the extra is absent. In that case the title, description and image
        // keep their layout defaults.
        gameInfo = getIntent().getParcelableExtra(SM_GAME_INFO);
        if (gameInfo != null) {
            binding.tvTitle.setText(String.valueOf(gameInfo.getGname())); // 游戏标题
            binding.tvGameDescription.setText(String.valueOf(gameInfo.getDetails())); // 游戏详情
            // Glide loads getUrls() and shows the device game icon as the placeholder until the
            // image arrives.
            Glide.with(this).load(gameInfo.getUrls()).placeholder(R.drawable.icon_device_body_game).into(binding.nivGameImage); // 游戏图片
        }
    }

    @Override
    public void onClick(View view) {
        // The EventTimer check runs before either button is handled. While it returns true, both
        // back and start taps are dropped.
        if (EventTimer.timerNotTimeMillis(1000)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.butStart) {
            // With no band connection the game is not opened, and a type 1 hint is shown instead.
            if (!isConnected()) {
                showAlphaDismissDialog(1);
                return;
            }

            // 游戏打开成功后，开启设备端的体感游戏模式
            SMGameClient.getInstance().startGame(gameInfo, this, new IGameOpenListener() {
                @Override
                public void openResult(boolean isSuccess) {
                    UteLog.e(TAG, "开启体感游戏 结果 isSuccess = " + isSuccess);

                    // A failed open sends nothing to the band. Only success sends the enable
                    // command.
                    if (isSuccess) {
                        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection()
                                .motionSensingGameEnable(true);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs when the screen is first shown, so one off command is sent before any
        // game has started.
        super.onResume();

        // 回到该界面时，关闭设备端的体感游戏模式
        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
    }


    /**
     * 显示弹窗
     *
     * @param type 1 = 蓝牙未连接
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder mBuilder = new CustomAutoQuitDialog.Builder(this);
        // Only type 28 changes the animation length, to 500 ms. That setting is applied before
        // create, while the message and image are applied after show.
        if (type == 28) {
            // 动画时长 0.5s
            mBuilder.setAnimDuration(500);
        }

        mBuilder.create().show();

        switch (type) {
            case 1:
                // A CONNECTION_STATUS of 1 selects the connecting text, and any other value
                // selects the not-connected text.
                mBuilder.setMessage(GlobalVariable.CONNECTION_STATUS == 1 ? StringUtil.getInstance().getStringResources(R.string.ble_connecting) : StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 4:
                mBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 5:// 设置成功
                mBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.setting_success));
                mBuilder.setImageRes(R.drawable.icon_gou);
                break;
            case 21:
                mBuilder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                break;
            case 28:
                mBuilder.setMessageVisible(false);
                mBuilder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
    }
}
