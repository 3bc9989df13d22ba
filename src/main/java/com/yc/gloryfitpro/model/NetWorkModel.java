/*
 * Looks up the device's country ISO code from the network service and caches it. The public method
 * supplies the observer that handles the result. The private overload builds the request, passes
 * it through RSAUtils and sends it on the IO scheduler, with the result delivered on the Android
 * main thread. SPDao is written only when the response flag equals 1.
 */
package com.yc.gloryfitpro.model;

import com.google.gson.Gson;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.gloryfitpro.net.entity.request.RequestCountryIsoCodeInfo;
import com.yc.gloryfitpro.net.entity.result.CountryIsoCodeInfo;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class NetWorkModel extends BaseModel {
    public void requestCountryIsoCode() {
        // It creates its own CompositeDisposable instead of taking one from a caller, so no caller
        // holds this subscription.
        requestCountryIsoCode(new CompositeDisposable(), new BaseDisposableObserver<CountryIsoCodeInfo>() {
            @Override
            public void onNext(CountryIsoCodeInfo countryIsoCodeInfo) {
                UteLog.i("onNext " + "CountryIsoCodeInfo =" + new Gson().toJson(countryIsoCodeInfo));

                // With any flag other than 1, the previously cached country stays as it was.
                // Example: isocode "cn" is stored as "cn" and marks the user as in China, because
                // the comparison ignores case. "US" sets that flag to false.
                if (countryIsoCodeInfo.getFlag() == 1) {
                    SPDao.getInstance().setUserCountryIso(countryIsoCodeInfo.getIsocode());
                    SPDao.getInstance().setUserInChina("CN".equalsIgnoreCase(countryIsoCodeInfo.getIsocode()));
                }
            }
        });
    }

    private void requestCountryIsoCode(CompositeDisposable compositeDisposable, DisposableObserver<CountryIsoCodeInfo> observable) {
        RequestCountryIsoCodeInfo requestCountryIsoCodeInfo = new RequestCountryIsoCodeInfo("YOUR_APP_KEY");
        String content = new Gson().toJson(requestCountryIsoCodeInfo);
        final String TAG = "requestCountryIsoCode";
        // The log shows the plain JSON, because the RSAUtils step that replaces content comes
        // after this line.
        UteLog.i(TAG + " " + "访问参数 content =" + content);

        content = RSAUtils.encryptByPublicKeyForSplitForChinese(content);

        compositeDisposable.add(getNetServiceApi().requestCountryIsoCode(formData(content))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observable)

        );
    }

}
