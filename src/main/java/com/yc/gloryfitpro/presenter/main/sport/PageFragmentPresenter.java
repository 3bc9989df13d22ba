package com.yc.gloryfitpro.presenter.main.sport;

import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.sport.PageFragmentView;
import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.observers.DisposableObserver;

/**
 * One sport page: the last workout's figure and total from the database, and whether the watch
 * already runs a workout before a new one is started.
 */
public class PageFragmentPresenter extends BasePresenter<SportModelImpl, PageFragmentView> {

    public PageFragmentPresenter(SportModelImpl model, PageFragmentView view) {
        super(model, view);
    }

    public void getSportData(int sportType) {
        mView.onLatestSportData(mModel.getLastSportData(sportType));
        mView.onSumSportData(mModel.getSportData(sportType));
    }

    /** Answers onDeviceOperatorState: true while the watch's workout is running or paused. */
    public void getDeviceOperatorState() {
        mModel.getDeviceOperatorState(mCompositeDisposable, new DisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                boolean running = false;
                if (response.isSuccess() && response.getData() instanceof DeviceOperator) {
                    int operatorType = ((DeviceOperator) response.getData()).getOperatorType();
                    running = operatorType == 1 || operatorType == 2 || operatorType == 3;
                }
                mView.onDeviceOperatorState(running);
            }

            @Override
            public void onError(Throwable e) {
                mView.onDeviceOperatorState(false);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }
}
