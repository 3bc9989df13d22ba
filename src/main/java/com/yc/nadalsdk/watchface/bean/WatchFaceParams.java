/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.yc.nadalsdk.watchface.bean;

public class WatchFaceParams {
}
