/*
 * Stand-in for the AMap map SDK's MapsInitializer privacy-compliance calls. The served
 * com.amap.api:3dmap (7.7.0 here; 8.0.0 is the newest on Maven Central) predates
 * updatePrivacyShow/updatePrivacyAgree, which the login screen calls. This class is compiled
 * ahead of the jar's class of the same name; the app calls no other member of it. It keeps the
 * user's answer, as the SDK does before any map may start.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
