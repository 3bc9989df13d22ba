/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.bean;

/** RK SDK data record; the app passes it through without reading its fields. */
public class ReplySmsInfo {
}
