package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainSportView;

/**
 * Presenter of the sport tab; the pages do the work through their own presenters.
 */
public class MainSportPresenter extends BasePresenter<MainSportModelImpl, MainSportView> {

    public MainSportPresenter(MainSportModelImpl model, MainSportView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
