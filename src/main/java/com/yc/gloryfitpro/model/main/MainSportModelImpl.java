package com.yc.gloryfitpro.model.main;

import com.yc.gloryfitpro.model.base.BaseModel;

/**
 * Model of the sport tab. The tab reads its sports from SPDao itself; each page has its own
 * SportModelImpl.
 */
public class MainSportModelImpl extends BaseModel {
}
