/*
 * Receives the notifications the system posts to this listener, filters them, and forwards the
 * ones that survive to NotificationPresenter on a background HandlerThread. onCreate arms a
 * 10-second timeout on the main looper, which onListenerConnected cancels while also recording the
 * service as enabled in SPDao. If the timeout fires, it stores the service as disabled and
 * broadcasts a failure; a disconnect broadcasts the same failure. A posted notification is dropped
 * if it is this app's own, has no title and no text, is below default priority, repeats within 200
 * ms, or matches a Viber, Snapchat or WhatsApp rule.
 */
package com.yc.gloryfitpro.services;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.remind.AppNotificationInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.services.Presenter.NotificationPresenter;

//监听系统通知状态栏
public class StatusbarMsgNotificationListener extends NotificationListenerService implements LifecycleOwner {
    /**
     * Set once in onCreate; it gates the getChannelId call, which exists only from API 26.
     */
    private boolean isAndroid8 = false;
    /**
     * The package and the title:text key of the last notification actually forwarded, which
     * isSameNotificationComeQuick compares against.
     */
    private String lastPackageName = "", lastExtraTitleText = "";
    /**
     * lastNotificationTime moves whenever the duplicate check passes, even if a later rule drops
     * the notification. lastWhatsAppNotificationTime moves only when a WhatsApp post is forwarded.
     */
    private long lastNotificationTime = 0L,lastWhatsAppNotificationTime = 0L;

    @Override
    public void onCreate() {
        super.onCreate();
        UteLog.i("消息通知使能开始");
        // Must run before any notification arrives, because onNotificationPosted sends to
        // childHandler without a null check.
        initHandler();
        isAndroid8 = isAndroidO();
        // 10 * 1000 = 10000 ms. If onListenerConnected has not removed this message by then,
        // mHandler treats the listener as failed.
        mHandler.sendEmptyMessageDelayed(CHECK_ON_LISTENER_CONNECTED, 10 * 1000);

    }

    private final int CHECK_ON_LISTENER_CONNECTED = 1;
    private final int SEND_MESSAGE_TO_DEVICE =  2;
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHECK_ON_LISTENER_CONNECTED) {
                UteLog.i("消息通知使能失败");
                // A connection that arrives after this timeout sets the flag back to true in
                // onListenerConnected.
                SPDao.getInstance().setNotificationServiceEnable(false);
                reStartNotificationService();
            }
        }
    };

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        UteLog.i("消息通知使能成功");
        SPDao.getInstance().setNotificationServiceEnable(true);
        // Cancels the pending 10-second timeout so it cannot mark the service disabled.
        mHandler.removeMessages(CHECK_ON_LISTENER_CONNECTED);
        MyApplication.getMyApp().sendBroadcast(new Intent("notification_listener_connected_action_Once Fit"));
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        UteLog.i("onListenerDisconnected ");
        // Sends the same failure broadcast as the timeout, then a separate disconnected broadcast,
        // and leaves the SPDao flag unchanged.
        reStartNotificationService();
        MyApplication.getMyApp().sendBroadcast(new Intent("notification_listener_disconnected_action_Once Fit"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        UteLog.i("StatusbarMsgNotificationListener onBind ");
        return super.onBind(intent);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);

    }

    @Override
    public void onDestroy() {
        UteLog.i("StatusbarMsgNotificationListener onDestroy ");
        if (childHandler != null) {
            // Quitting the looper ends the HandlerThread, and any queued SEND_MESSAGE_TO_DEVICE
            // messages not yet handled are discarded.
            childHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    /**
     * @param sbn Posted notifications are sent to listeners using this method.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);

        //本APP发来的消息过滤
          /*
         * @notice 这里判断来自本应用的通知，直接拦截住，不回调到ui中
         */
        String packageName = sbn.getPackageName();
        // Notifications posted by this app itself are never forwarded.
        if(packageName.equals( MyApplication.getMyApp().getPackageName() )){
            UteLog.i("本APP的通知，忽略");
            return;
        }

        final Notification notification = sbn.getNotification();
        CharSequence tickerCharSequence = notification.tickerText;
        String tickerText = "";
        if (!TextUtils.isEmpty(tickerCharSequence)) {
            tickerText = tickerCharSequence.toString();
        }

        int number = notification.number;
        int priority = notification.priority;//优先级的高低
        String notificationChannelId = "";//通道Id,
        // Below API 26 the channel id stays empty, so the Viber and Snapchat channel checks never
        // match there.
        if (isAndroid8) {//Android 8.0：通道和通道组
            notificationChannelId = notification.getChannelId();
        }

        Bundle extras = notification.extras;
        CharSequence extrasTitle = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence extrasText = extras.getCharSequence(Notification.EXTRA_TEXT);

        String extrasTitleStr = "";
        if (!TextUtils.isEmpty(extrasTitle)) { //whatsapp可多条消息合并,title显示合并的数量
            extrasTitleStr = extrasTitle.toString();
        }
        String extrasTextStr = "";
        if (!TextUtils.isEmpty(extrasText)) {
            extrasTextStr = extrasText.toString();
        }
        String extrasTitleText = "";
        if (!TextUtils.isEmpty(extrasTitleStr) || !TextUtils.isEmpty(extrasTextStr)) {
            // Builds the duplicate-check key. With only title "A" the key is "A:", and with only
            // text "hi" it is ":hi".
            extrasTitleText = extrasTitleStr + ":" + extrasTextStr;
        }


        UteLog.i("onNotificationPosted packageName =" + packageName + ",priority =" + priority + ",number =" + number
                + ",tickerText =" + tickerText + ",extrasTitle =" + extrasTitleStr
                + ",extrasText =" + extrasTextStr);


        if( TextUtils.isEmpty(extrasTitle) && TextUtils.isEmpty(extrasText)){  // 可能 AData APP小组件更新通知,需要过滤掉
             //主要解决手机锁屏状态下，天气变化，收到【空】消息推送的问题
             //如果消息没有推送过来,这里遇到一类推送信息携带的是【空内容】非正常消息的统统过滤掉
             UteLog.i("数据为空 过滤 ,忽略");
             return;
        }
        // PRIORITY_DEFAULT is 0, so LOW (-1) and MIN (-2) notifications are dropped before the
        // duplicate check.
        if( priority < Notification.PRIORITY_DEFAULT){ //过滤优先级如果小于0
            UteLog.i("priority =" + priority + ",忽略");
            return;
        }

        // Runs before the per-app rules, so a notification that passes here moves
        // lastNotificationTime even if a rule below then drops it.
        boolean isSameNotificationComeQuick = isSameNotificationComeQuick(packageName , extrasTitleText);
        if( isSameNotificationComeQuick ){
            UteLog.i("短时间内连续来同样的消息,忽略");
            return;
        }


        // For Viber, with priority already at least 0, this drops priority 0 or the channel
        // system_1, so only priority 1 or 2 on any other channel passes.
        if (packageName.equals("com.viber.voip")) {
            // viber默认可以设置不提醒,不丢弃，可能是viber的bug(最底层应该没拿到它的通知，应该用户没有设置，但它却提醒了)
            if ( priority == Notification.PRIORITY_DEFAULT || !TextUtils.isEmpty(notificationChannelId)
                    && "system_1".equals(notificationChannelId)) {//过滤一部分不提醒（可能防丢失）,但有的没有带提醒状态
                return;
            }
        } else if (packageName.equals("com.snapchat.android")) {
            //NotificationManager.IMPORTANCE_DEFAULT;只会是 0，1，2  ,过滤掉小于1的类型
            if (priority < Notification.PRIORITY_HIGH ||
                    (!TextUtils.isEmpty(notificationChannelId)
                            && "general_group_silent".equals(notificationChannelId))) {
                // Snapchat is dropped here when its priority is below PRIORITY_HIGH (1) or its
                // channel is general_group_silent.
                return;
            }
        }else if(packageName.equals("com.whatsapp")){
            long curTime = System.currentTimeMillis();
            // Because the time moves only on a forwarded post, WhatsApp posts at 0, 900 and 1800
            // ms give pass, drop, pass.
            if( curTime - lastWhatsAppNotificationTime <  1000){//短于1秒钟,过滤掉
                UteLog.i("whatsapp 两条消息时间间隔小于1秒钟");
                return;
            }
            // Matched against the Notification's string form, which includes its channel id on API
            // 26 and later.
            if( notification.toString().contains("channel=chat_history_backup") ){
                UteLog.i("whatsapp 在备份时会不断发送信息来,要过滤掉");
                return;
            }
            lastWhatsAppNotificationTime = curTime;
        }
        AppNotificationInfo appNotificationInfo = new AppNotificationInfo(packageName, priority, number, notificationChannelId,
                tickerText,
                extrasTitleStr, extrasTextStr);
        UteLog.i("要推送的 appNotificationInfo =" + new Gson().toJson(appNotificationInfo));

        Message message = new Message();
        message.what = SEND_MESSAGE_TO_DEVICE;
        message.obj = appNotificationInfo;
        // The send runs on the HandlerThread through sendAppMessage, not on the thread delivering
        // this callback.
        childHandler.sendMessage(message);

        // Recorded only for forwarded notifications, so the next duplicate check compares against
        // the last one actually sent.
        lastPackageName = packageName;
        lastExtraTitleText = extrasTitleText;
    }

    private void reStartNotificationService() {
        // Only sends a broadcast; any restart is left to whatever receives it.
        MyApplication.getMyApp().sendBroadcast(new Intent("notification_listener_fail_action_once Fit"));
    }

    private Handler childHandler;
    private void initHandler() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        childHandler = new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                if(msg.what == SEND_MESSAGE_TO_DEVICE){
                    AppNotificationInfo appNotificationInfo = (AppNotificationInfo) msg.obj;
                    UteLog.i("准备推送 appNotificationInfo =" + new Gson().toJson(appNotificationInfo));
                    sendAppMessage(appNotificationInfo);
                }

            }
        };
    }

    private void sendAppMessage(AppNotificationInfo appNotificationInfo) {
        NotificationPresenter.getInstance().sendMessage(appNotificationInfo);
    }

    private boolean isAndroidO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * 判断短时间内连续来同样的消息
     *
     * @param packageName            包名
     * @param extrasTitleText
     * @return Android 6.xx可以判断,Android 8.1还需要再观察一下(日志里有时候不为空的)
     */
    private boolean isSameNotificationComeQuick(String packageName , String extrasTitleText) {

        // The window counts from the first copy: copies at 0, 150 and 300 ms give pass, drop,
        // pass, because a drop does not move lastNotificationTime. The extrasTitleText parameter
        // receives the combined "title:text" key.
        long curTime = System.currentTimeMillis();
        if (packageName.equals(lastPackageName)//包名相同
                && extrasTitleText.equals(lastExtraTitleText)//通知内容一样
                && curTime - lastNotificationTime < 200) { //200毫秒只一次有效
            return true;
        } else {
            lastNotificationTime = curTime;
            return false;
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return new LifecycleRegistry(this);
    }
}
