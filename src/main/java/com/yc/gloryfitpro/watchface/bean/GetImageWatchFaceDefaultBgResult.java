package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

/**
 * Default backgrounds for picture watch faces.
 */
public class GetImageWatchFaceDefaultBgResult extends BaseResultBean {
}
