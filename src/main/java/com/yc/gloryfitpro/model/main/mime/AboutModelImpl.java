/*
 * Builds an app-update check request from the installed version code and the phone language, then
 * encrypts the request's string form with RSAUtils. It posts the result as form data through the
 * network service, running on the io scheduler and delivering the GetAppVersionResult to the
 * caller's observer on the Android main thread. The subscription goes into the caller's
 * CompositeDisposable, so the caller controls its disposal.
 */
package com.yc.gloryfitpro.model.main.mime;

import android.content.pm.PackageManager;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.RSAUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 版本更新
 */
public class AboutModelImpl extends BaseModel implements AboutModel {

    //检测更新
    @Override
    public void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver) {
        // getAppVersionCode yields 0 when the package lookup throws or reports a negative code, so
        // the request always carries a non-negative number.
        request.setVersioncode(String.valueOf(getAppVersionCode()));
        request.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        request.setImei("");
        request.setAppkey("YOUR_APP_KEY");
        // Only this toString output is encrypted and sent, so any field set after this line would
        // not reach the server.
        String s = request.toString();
        String submit = RSAUtils.encryptByPublicKeyForSplitForChinese(s);
        compositeDisposable.add(getNetServiceApi().getAppUpdate(formData(submit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    /**
     * 包内的AppVersionCode
     */
    private int getAppVersionCode() {
        int code = 0;
        try {
            code = MyApplication.getMyApp().getPackageManager().getPackageInfo(MyApplication.getMyApp().getPackageName(), 0).versionCode;
            if (code < 0) {
                code = 0;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return code;
    }

}
