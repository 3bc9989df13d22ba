/*
 * Offers three actions: an update check, and links to the privacy policy and user agreement
 * screens. The update check asks AboutModelImpl for the latest version and records in SPDao
 * whether a newer one exists. It then either shows a short "latest version" message or a dialog
 * whose confirm button opens the store link from the reply. Requests still pending are cleared in
 * onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.content.Intent;
import android.net.Uri;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.mime.AboutModelImpl;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.disposables.CompositeDisposable;

/** Settings and about: update check, privacy policy and user agreement. */
public class SystemSettingsActivity extends SimpleScreenActivity {
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getTitleRes() {
        return R.string.mine_settings;
    }

    @Override
    protected void initRows() {
        addButton(getString(R.string.mine_check_update), v -> checkUpdate());
        addButton(getString(R.string.mine_privacy_policy), v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
        addButton(getString(R.string.mine_user_agreement), v -> startActivity(new Intent(this, UserAgreementActivity.class)));
    }

    /** Asks the server for a newer version: offers it, or says this one is the latest. */
    private void checkUpdate() {
        new AboutModelImpl().getAppUpdate(new GetAppVersionRequest(), disposables, new BaseDisposableObserver<GetAppVersionResult>() {
            @Override
            public void onNext(GetAppVersionResult result) {
                // The flag is stored first, so the new-version state in SPDao matches the reply
                // whether or not the dialog appears. A flag of 0 or below means this build is
                // current.
                SPDao.getInstance().setIsAppHadNewVersion(result.getFlag() > 0);
                if (result.getFlag() <= 0) {
                    ToastUtils.showShort(SystemSettingsActivity.this, getString(R.string.mine_latest_version));
                    return;
                }
                UpdateTipDialog dialog = new UpdateTipDialog(SystemSettingsActivity.this);
                dialog.show();
                // The version name from the reply fills the placeholder in the found-new-version
                // string.
                dialog.setComment1(String.format(getString(R.string.find_app_new_version), result.getVersionname()));
                dialog.setComment2(result.getDescription());
                dialog.setPositiveButton(getString(R.string.update_confirm), (d, which) -> {
                    // The store link is opened as a plain view intent, leaving the choice of app
                    // to the system; the dialog is then dismissed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getUrlgoogleplay())));
                    d.dismiss();
                });
                dialog.setNegativeButton(getString(R.string.cancel), (d, which) -> d.dismiss());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels a version request still running when the screen closes.
        disposables.clear();
        super.onDestroy();
    }
}
