/*
 * Declares an empty class with no fields and no methods.
 */
package com.yc.nadalsdk.bean;

public class GpsParamsConfig {
}
