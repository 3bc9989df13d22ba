package com.yc.gloryfitpro.services.Presenter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.remind.AppNotificationInfo;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.bean.MessageInfo;
import com.yc.nadalsdk.bean.Response;

/**
 * Sends the phone's notifications on to the watch: a notification of an app that the user put on
 * the remind list (OtherRemindAppInfoDao) becomes a MessageInfo for the watch; an RK watch gets it
 * on the RK link as an app reminder of the message's type, with its title and text.
 */
public class NotificationPresenter {
    private static NotificationPresenter instance;

    private NotificationPresenter() {
    }

    public static synchronized NotificationPresenter getInstance() {
        if (instance == null) {
            instance = new NotificationPresenter();
        }
        return instance;
    }

    public void sendMessage(AppNotificationInfo info) {
        if (!GreenDaoHelper.getInstance().isOtherRemindAppInfoExist(info.getPackageName())) {
            UteLog.i("不在提醒列表的应用,忽略 " + info.getPackageName());
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setAppName(getAppName(info.getPackageName()));
        messageInfo.setSourcePackage(info.getPackageName());
        messageInfo.setTitle(info.getTitle());
        messageInfo.setContent(TextUtils.isEmpty(info.getText()) ? info.getTickerText() : info.getText());
        Response<?> response = DevicePlatform.getInstance().isRKPlatform()
                ? UteBleConnectionRkImpl.getInstance().appRemind(messageInfo.getType(), messageInfo.getTitle() + ":" + messageInfo.getContent())
                : UteBleClient.getUteBleClient().getUteBleConnection().sendMessage(messageInfo);
        UteLog.i("推送消息到设备 errorCode = " + response.getErrorCode());
    }

    private String getAppName(String packageName) {
        PackageManager packageManager = MyApplication.getContext().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
