package com.yc.gloryfitpro.widgets.thread;

import com.yc.gloryfitpro.log.UteLog;

import io.reactivex.observers.DisposableObserver;

/** An observer whose callers only handle the result: errors are logged and completion is ignored. */
public abstract class BaseDisposableObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        UteLog.e("BaseDisposableObserver", "onError " + e);
    }

    @Override
    public void onComplete() {
    }
}
