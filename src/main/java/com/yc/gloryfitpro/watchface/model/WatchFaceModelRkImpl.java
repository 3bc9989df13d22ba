package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.model.base.BaseModel;

/**
 * Base of the watch face model: a model (the database, the server and both watch connections) that
 * WatchFaceModelImpl fills in for each platform.
 */
public abstract class WatchFaceModelRkImpl extends BaseModel implements WatchFaceModel {
}
