/*
 * Asks the watch for its automatic stress test interval when the screen subscribes, and sends the
 * user's changes back. Both setters make the same model call with the switch and the interval.
 * They differ only in which view method hears the result and whether a failure reaches the view.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.PressureSettingModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.PressureSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

/** Asks the watch for its stress test interval and sends the switch and interval the user sets. */
public class PressureSettingPresenter extends BasePresenter<PressureSettingModelImpl, PressureSettingView> {

    public PressureSettingPresenter(PressureSettingModelImpl model, PressureSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        mModel.queryAutoStressInterval(mCompositeDisposable, new BaseDisposableObserver<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> response) {
                boolean success = response.isSuccess() && response.getData() != null;
                // The view always hears back; a failed or empty answer arrives as false with
                // interval 0.
                mView.queryAutoStressTestCircleResult(success, success ? response.getData() : 0);
            }
        });
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The switch only changes on screen once the watch has taken it. */
    public void setAutoStress(boolean enable, int interval) {
        mModel.setAutoStress(enable, interval, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    mView.setAutoStressResult(enable);
                }
            }
        });
    }

    public void setAutoStressTestCircle(boolean enable, int interval) {
        // This is the same model call as setAutoStress, but here success and failure both reach
        // the view, together with the requested interval.
        mModel.setAutoStress(enable, interval, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                mView.setAutoStressTestCircleResult(success, interval);
            }
        });
    }
}
