package com.yc.gloryfitpro.presenter.base;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the screens' presenters: holds the model and the view it calls back, and the
 * subscriptions it makes. The hosting screen calls {@link #subscribe()} once its views are set up
 * and {@link #unSubscribe()} when it goes away.
 */
public abstract class BasePresenter<M, V> {
    protected M mModel;
    protected V mView;
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(M model, V view) {
        this.mModel = model;
        this.mView = view;
    }

    public abstract void subscribe();

    public abstract void unSubscribe();
}
