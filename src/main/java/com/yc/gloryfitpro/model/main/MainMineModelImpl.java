package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.model.base.BaseModel;

import java.util.List;

/** The Mine tab's data: the stored workouts. */
public class MainMineModelImpl extends BaseModel {

    /** Every stored workout, oldest first. */
    public List<SportDataDao> getAllSportHistoryData() {
        return getDaoHelper().queryAllSportInfoDao("");
    }
}
