package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Watch faces of one class.
 */
public class WatchFaceByClass extends BaseResultBean {
}
