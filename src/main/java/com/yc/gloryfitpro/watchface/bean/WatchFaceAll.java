/*
 * Wraps the server's face list as WatchFaceInfoDao records; getList is null until filled, which
 * OnlineDialActivity checks.
 */
package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * Watch faces offered for the connected watch.
 */
public class WatchFaceAll extends BaseResultBean {
    private List<WatchFaceInfoDao> list;

    public List<WatchFaceInfoDao> getList() {
        return list;
    }
}
