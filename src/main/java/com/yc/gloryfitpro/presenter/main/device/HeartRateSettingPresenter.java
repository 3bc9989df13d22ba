/*
 * Sets up the watch's heart rate settings. subscribe sends two separate queries, for continuous
 * monitoring and for the test interval, and their answers can reach the view in either order. Each
 * setter sends one change and reports the result through a matching view method. Both alert
 * setters use the same model call, with a flag that picks the high or the low alert. The calls are
 * held in mCompositeDisposable, which unSubscribe clears.
 */
package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.model.main.device.HeartRateSettingModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.HeartRateSettingView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.Response;

/** Reads the watch's heart rate settings and sends the ones the user changes. */
public class HeartRateSettingPresenter extends BasePresenter<HeartRateSettingModelImpl, HeartRateSettingView> {

    public HeartRateSettingPresenter(HeartRateSettingModelImpl model, HeartRateSettingView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        mModel.queryContinuousHeartRate(mCompositeDisposable, new BaseDisposableObserver<Response<ContinuousHeartRate>>() {
            @Override
            public void onNext(Response<ContinuousHeartRate> response) {
                // A failed or empty answer leaves the switch as it is, because the view is not
                // called.
                if (response.isSuccess() && response.getData() != null) {
                    mView.continuousHeartRate(response.getData().getEnable());
                }
            }
        });
        mModel.queryHeartRateInterval(mCompositeDisposable, new BaseDisposableObserver<Response<Integer>>() {
            @Override
            public void onNext(Response<Integer> response) {
                boolean success = response.isSuccess() && response.getData() != null;
                // The interval query always reaches the view. A failure arrives as false with
                // interval 0.
                mView.queryHeartRateTestCircleResult(success, success ? response.getData() : 0);
            }
        });
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    public void setContinuousHeartRate(boolean open) {
        mModel.setContinuousHeartRate(open, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // The requested value is passed back with the success flag, whether or not the
                // watch accepted it.
                mView.setContinuousHeartRate(success, open);
            }
        });
    }

    public void setHeartRateTestCircle(boolean enable, int interval) {
        mModel.setHeartRateInterval(enable, interval, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // Only the interval is passed back; the enable flag sent with it is not.
                mView.setHeartRateTestCircleResult(success, interval);
            }
        });
    }

    /** The alert shows as set only once the watch has taken it. */
    public void setHighestRemind(boolean enable, int value) {
        // true selects the highest alert; setLowestRemind passes false for the same call.
        mModel.setRemind(true, enable, value, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                if (success) {
                    mView.setHighestRemindResult(enable, value);
                }
            }
        });
    }

    public void setLowestRemind(boolean enable, int value) {
        mModel.setRemind(false, enable, value, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                // On failure the view gets no call.
                if (success) {
                    mView.setLowestRemindResult(enable, value);
                }
            }
        });
    }
}
