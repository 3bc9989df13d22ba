package com.yc.gloryfitpro.model.main.device;

import android.content.Context;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** The cities the world clock can show, each with its time offset and sort key. */
public interface WorldClockSelectModel {
    void getWorldClockSource(Context context, CompositeDisposable compositeDisposable, DisposableObserver<List<WorldClockInfoBean>> disposableObserver);
}
