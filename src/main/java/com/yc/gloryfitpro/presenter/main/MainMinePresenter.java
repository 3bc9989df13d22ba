package com.yc.gloryfitpro.presenter.main;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/** The Mine tab: the summary of all stored workouts, and the profile sent to the watch. */
public class MainMinePresenter extends BasePresenter<MainMineModelImpl, MainMineView> {

    public MainMinePresenter(MainMineModelImpl model, MainMineView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
        getAllSportHistoryData();
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** Shows how many workouts are stored, their kcal and their total time (h:mm:ss). */
    public void getAllSportHistoryData() {
        List<SportDataDao> list = mModel.getAllSportHistoryData();
        float calories = 0;
        int duration = 0;
        for (SportDataDao data : list) {
            calories += data.getCalories();
            duration += data.getDuration();
        }
        mView.updateSportSummaryData(String.valueOf(list.size()), String.valueOf(Math.round(calories)),
                Utils.secToDetailHMS(duration));
    }

    /** Sends the changed profile to the connected watch. */
    public void syncUserPhysicalInfo() {
        mModel.syncUserPhysicalInfo(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> response) {
                UteLog.i("MainMinePresenter", "syncUserPhysicalInfo errorCode = " + response.getErrorCode());
            }
        });
    }
}
