/*
 * Lists rows for third-party integrations and opens the matching screen when a row is tapped. init
 * registers clicks for six rows, then sets row visibility from the device connection state, a
 * platform check and the default locale. The wechat_interface row also needs a connected device
 * and an installed app package. When either is missing, it shows a short auto-closing dialog
 * picked by a numeric type instead of opening its screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.databinding.ActivityThirdPartyProgramBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.Locale;

public class ThirdPartyProgramActivity extends BaseBindingActivity<ActivityThirdPartyProgramBinding> {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.wechat_interface:
                // A disconnected device gets dialog type 1 (device not connected). A connected
                // device without the package gets type 18 (no app installed), and no screen opens
                // in either case.
                if (!isConnected()) {
                    showAlphaDismissDialog(1);
                } else {
                    if (isInstall(this, "com.tencent.mm")) {
                        Intent intent = new Intent(this, WechatActivity.class);
                        startActivity(intent);
                    } else {
                        showAlphaDismissDialog(18);
                    }
                }
                break;
            case R.id.rl_health_connect:
                startActivity(new Intent(this, HealthConnectActivity.class));
                break;
            case R.id.rl_strava:
                startActivity(new Intent(this, StravaActivity.class));
                break;
            case R.id.rl_tmall_genie:
                startActivity(new Intent(this, TmallGenieActivity.class));
                break;
            case R.id.rl_alipay:
                startActivity(new Intent(this, AliPayActivity.class));
                break;
        }
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back, R.id.wechat_interface, R.id.rl_alipay, R.id.rl_tmall_genie, R.id.rl_health_connect, R.id.rl_strava});
        isSupportFunction();//控制功能显示隐藏
    }

    /**
     * Example: connected, RK platform and locale "zh_CN" leave wechatInterface and rlTmallGenie
     * visible, while disconnected with "en_US" hides both. rlAlipay ends GONE on every path. The
     * rlTmallGenie rule runs after the connection checks and depends only on the locale, so it
     * applies whether or not a device is connected.
     */
    public void isSupportFunction() {
        String language = Locale.getDefault().toString();
        if (isConnected()) {
            if (language.contains("zh_CN")) {
                binding.rlAlipay.setVisibility(View.GONE);
            } else {
                binding.rlAlipay.setVisibility(View.GONE);
            }
            if(DevicePlatform.getInstance().isRKPlatform()) {
                binding.wechatInterface.setVisibility(View.VISIBLE);
            } else {
                binding.wechatInterface.setVisibility(View.GONE);
            }

        } else {
            binding.rlAlipay.setVisibility(View.GONE);
            binding.wechatInterface.setVisibility(View.GONE);
        }
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK")) {
            binding.rlTmallGenie.setVisibility(View.VISIBLE);
        } else {
            binding.rlTmallGenie.setVisibility(View.GONE);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case becomes false. Any other exception propagates to the caller.
     */
    private boolean isInstall(Context context, String str) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        try {
            packageManager.getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 提示框
     *
     * @param type Toast提示
     */
    private void showAlphaDismissDialog(int type) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(this);
        // Only type 28 shortens the animation, and this happens before create so the built dialog
        // uses 500.
        if (type == 28)
            builder.setAnimDuration(500);
        // The dialog is created and shown before the switch sets its message and icon. In this
        // class only types 1 and 18 are passed in, and an unlisted type leaves the builder's
        // defaults.
        builder.create().show();
        switch (type) {
            case 4:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 1:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device));
                break;
            case 2:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 5:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.discovered_device));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 18:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.no_apps_installed));
                builder.setImageRes(R.drawable.icon_cha);
                break;
            case 32:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.rate_detecting));
                builder.setImageRes(R.drawable.icon_cha);
                break;
            case 31:
                builder.setMessage(StringUtil.getInstance().getStringResources(R.string.device_unbundled_success));
                builder.setImageRes(R.drawable.icon_gou);
                break;
            case 28:
                builder.setMessageVisible(false);
                builder.setImageRes(R.drawable.icon_gou);
                break;
        }
    }
}
