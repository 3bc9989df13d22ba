package com.yc.gloryfitpro.config;

import com.yc.gloryfitpro.dao.SPDao;

/**
 * The platform of the bound watch, as stored when it was chosen from the scan: it decides which
 * SDK connection and which feature checks the app uses.
 */
public class DevicePlatform {
    public static final int PLATFORM_JX = 0;
    public static final int PLATFORM_JL = 1;
    public static final int PLATFORM_RK = 2;
    public static final int PLATFORM_JX_ATS3085S = 3;

    private static final DevicePlatform INSTANCE = new DevicePlatform();

    private DevicePlatform() {
    }

    public static DevicePlatform getInstance() {
        return INSTANCE;
    }

    public int getDevicePlatform() {
        return SPDao.getInstance().getSearchConnectDevicePlatform();
    }

    public boolean isRKPlatform() {
        return getDevicePlatform() == PLATFORM_RK;
    }

    public boolean isJLPlatform() {
        return getDevicePlatform() == PLATFORM_JL;
    }

    /** The JX family, the ATS3085S chip included. */
    public boolean isJXPlatform() {
        int platform = getDevicePlatform();
        return platform == PLATFORM_JX || platform == PLATFORM_JX_ATS3085S;
    }

    public boolean isJXPlatformATS3085S() {
        return getDevicePlatform() == PLATFORM_JX_ATS3085S;
    }
}
