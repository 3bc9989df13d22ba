package com.yc.gloryfitpro.ui.activity.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.presenter.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * A binding screen with a presenter: {@link #getPresenter()} makes it before {@link #init()}, and
 * it is subscribed after init and unsubscribed when the screen is destroyed. A screen whose
 * {@link #registerEventBus()} answers true receives its EventBus events while it exists.
 */
public abstract class BaseActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseBindingActivity<VB> {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = getPresenter();
        super.onCreate(savedInstanceState);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    public abstract P getPresenter();

    protected boolean registerEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroy();
    }
}
