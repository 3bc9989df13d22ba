/*
 * Both queries pass sort order 1 to the DAO helper and map each HeartRateInfoDao row to one
 * RateDataInfo in the same order, copying the day, time and reading along with the max, min,
 * average and resting values.
 */
package com.yc.gloryfitpro.model.main.home;

import com.yc.gloryfitpro.dao.bean.HeartRateInfoDao;
import com.yc.gloryfitpro.entity.home.RateDataInfo;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the stored heart-rate rows and turns them into RateDataInfo.
 */
public class DetailsRateModelImpl extends BaseModel implements DetailsRateModel {

    @Override
    public List<RateDataInfo> getRateDataAllInfo() {
        // DownLoadModelImpl passes the same value, named ORDER_ASC, to this DAO query.
        return toRateDataInfo(getDaoHelper().queryAllRateInfoDao(1));
    }

    @Override
    public List<RateDataInfo> getRateDataInfoByCal(String calendar) {
        return toRateDataInfo(getDaoHelper().queryRateInfoByCal(calendar, 1));
    }

    private List<RateDataInfo> toRateDataInfo(List<HeartRateInfoDao> daoList) {
        List<RateDataInfo> list = new ArrayList<>();
        // A null result from the DAO becomes an empty list, so callers never receive null.
        if (daoList == null) {
            return list;
        }
        for (HeartRateInfoDao dao : daoList) {
            RateDataInfo info = new RateDataInfo(dao.getCalendar(), dao.getCalendarTime(), dao.getTime(), dao.getRate());
            info.setRateMax(dao.getHeartRateMax());
            info.setRateMin(dao.getHeartRateMin());
            info.setRateAvg(dao.getHeartRateAvg());
            info.setRestingHeartRateV3(dao.getRestingHeartRate());
            list.add(info);
        }
        return list;
    }
}
