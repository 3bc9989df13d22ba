package com.yc.gloryfitpro.model.main.mime;

import com.yc.gloryfitpro.net.entity.request.GetAppVersionRequest;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** Asks the app server whether a newer app version is out. */
public interface AboutModel {
    void getAppUpdate(GetAppVersionRequest request, CompositeDisposable compositeDisposable, DisposableObserver<GetAppVersionResult> disposableObserver);
}
