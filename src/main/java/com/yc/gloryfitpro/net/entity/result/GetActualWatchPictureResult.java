package com.yc.gloryfitpro.net.entity.result;

/**
 * Picture of the connected watch model.
 */
public class GetActualWatchPictureResult extends BaseResultBean {
}
