/*
 * Shows the third-party motion-game list in the app's language and sends its callbacks back into
 * the app. A tap on a list item goes through the click listener to startGame, which opens
 * SmGameInterpretationActivity rather than starting the game directly. The G-sensor listener only
 * logs, except closeGame, which switches the band's motion-sensing mode off over BLE. Both
 * listeners are registered on the shared SMGameClient singleton after super.onCreate.
 */
package com.yc.gloryfitpro.ui.activity.main.device.game;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.Gson;
import com.tenmeter.smlibrary.activity.SMGameListActivity;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameGSensor;
import com.tenmeter.smlibrary.listener.IGameListItemClickListener;
import com.tenmeter.smlibrary.utils.SMGameClient;
import com.yc.gloryfitpro.base.NadalSdkComponentImp;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.EventTimer;
import com.yc.gloryfitpro.utils.LanguageUtils;

/**
 * 游戏列表，设置语言及点击打开游戏的回调
 */
public class MySmGameListActivity extends SMGameListActivity {
    private final String TAG = MySmGameListActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only two codes are ever passed: "zh" when the app reports Chinese and "en" for every
        // other locale. The language is set before the base list activity's onCreate runs.
        String language = LanguageUtils.isChinese() ? "zh" : "en";
        SMGameClient.getInstance().setLanguage(language);

        super.onCreate(savedInstanceState);

        // 设置游戏列表点击事件监听，点击后由自己的应用打开游戏
        SMGameClient.getInstance().setGameListItemClickListener(mGameListItemClickListener);
        // 设置要接收G-Sensor消息的监听器
        SMGameClient.getInstance().setGameGSensorListener(gameGSensorListener);
    }

    /**
     * Created as a field initializer, so it already exists when onCreate registers it. The
     * library's activity argument is ignored.
     */
    private final IGameListItemClickListener mGameListItemClickListener = new IGameListItemClickListener() {
        @Override
        public void gameItemClick(Activity activity, SMGameInfo smGameInfo) {
            startGame(smGameInfo);
        }
    };

    private void startGame(SMGameInfo smGameInfo) {
        UteLog.e(TAG, "开启体感游戏 = " + new Gson().toJson(smGameInfo));

        // 防止重复打开
        if (EventTimer.timerNotTimeMillis(1500)) {
            return;
        }
        // 显示游戏说明
        SmGameInterpretationActivity.startActivity(this, smGameInfo);
    }

    private final IGameGSensor gameGSensorListener = new IGameGSensor() {
        @Override
        public void openGSensor(int type) {
            UteLog.e(TAG, "体感游戏 openGSensor = " + type);
        }

        @Override
        public void closeGSensor(int type) {
            UteLog.e(TAG, "体感游戏 closeGSensor = " + type);
        }

        @Override
        public void closeGame() {
            UteLog.e(TAG, "体感游戏 closeGame = ");
            // Ends the game on the band side by turning motion-sensing mode off. This undoes the
            // enable that SmGameInterpretationActivity sends after a successful open.
            NadalSdkComponentImp.getInstance().getUteBleClient().getUteBleConnection().motionSensingGameEnable(false);
        }

        @Override
        public void jsVirtualKeys(int key) {
            UteLog.e(TAG, "体感游戏 jsVirtualKeys = " + key);
        }
    };
}
