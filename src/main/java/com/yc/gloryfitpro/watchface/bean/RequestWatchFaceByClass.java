package com.yc.gloryfitpro.watchface.bean;

/** The request for the watch faces grouped by class; the same fields as the plain list request. */
public class RequestWatchFaceByClass extends RequestWatchFace {
}
