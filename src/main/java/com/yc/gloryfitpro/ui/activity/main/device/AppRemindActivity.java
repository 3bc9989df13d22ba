package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.ListView;

import androidx.core.app.NotificationManagerCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.OtherRemindAppInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * App reminders: the first row opens the notification access settings (checked once it is granted);
 * below it, each launcher app of the phone with a switch that puts it on the remind list
 * (OtherRemindAppInfoDao) or takes it off. Notifications of the apps on the list reach the watch.
 */
public class AppRemindActivity extends DeviceListActivity {
    /** The package of each app row, in row order after the access row. */
    private final List<String> packages = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.app_reminder;
    }

    @Override
    protected int getRowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void init() {
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        PackageManager packageManager = getPackageManager();
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.app_remind_access));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
            String packageName = info.activityInfo.packageName;
            if (!packageName.equals(getPackageName()) && !packages.contains(packageName)) {
                packages.add(packageName);
                list.add(info.loadLabel(packageManager).toString());
            }
        }
        setRows(list, null);
        for (int i = 0; i < packages.size(); i++) {
            listView.setItemChecked(i + 1, GreenDaoHelper.getInstance().isOtherRemindAppInfoExist(packages.get(i)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        listView.setItemChecked(0, NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName()));
    }

    @Override
    protected void onRowClick(int position) {
        if (position > 0) {
            String packageName = packages.get(position - 1);
            if (listView.isItemChecked(position)) {
                GreenDaoHelper.getInstance().saveOtherRemindAppInfoDao(new OtherRemindAppInfoDao(null, packageName, rows.get(position)));
            } else {
                GreenDaoHelper.getInstance().deleteOtherRemindAppInfoDao(packageName);
            }
            return;
        }
        listView.setItemChecked(0, !listView.isItemChecked(0));
        try {
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
