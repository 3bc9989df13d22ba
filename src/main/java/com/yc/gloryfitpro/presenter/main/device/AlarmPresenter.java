package com.yc.gloryfitpro.presenter.main.device;

import com.yc.gloryfitpro.dao.bean.AlarmDao;
import com.yc.gloryfitpro.model.main.device.AlarmModelImpl;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.ui.view.main.device.AlarmView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.util.List;

/** Stores the alarms the user sets and sends the whole list to the watch. */
public class AlarmPresenter extends BasePresenter<AlarmModelImpl, AlarmView> {

    public AlarmPresenter(AlarmModelImpl model, AlarmView view) {
        super(model, view);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /** The smallest index no stored alarm uses. */
    public int generateNextIndex() {
        List<Integer> used = mModel.queryAlarmIndexDao();
        int index = 0;
        while (used.contains(index)) {
            index++;
        }
        return index;
    }

    public void saveAlarmDao(AlarmDao alarmDao) {
        mModel.saveAlarmDao(alarmDao);
    }

    /** Deletes the alarm, shows the list again and sends it to the watch. */
    public void deleteAlarmDao(AlarmDao alarmDao) {
        mModel.deleteAlarmDao(alarmDao);
        getAlarmList();
        setAlarmList();
    }

    public void getAlarmList() {
        mView.getAlarmListResult(true, mModel.queryAlarmDao());
    }

    /** Sends every stored alarm to the watch. */
    public void setAlarmList() {
        List<AlarmDao> alarmList = mModel.queryAlarmDao();
        mModel.setAlarmList(alarmList, mCompositeDisposable, new BaseDisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                mView.setAlarmListResult(success, alarmList);
            }
        });
    }
}
