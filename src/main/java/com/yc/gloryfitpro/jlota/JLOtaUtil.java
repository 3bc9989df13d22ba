package com.yc.gloryfitpro.jlota;

/** State of the JieLi firmware update link. */
public class JLOtaUtil {
    /** True once the JieLi OTA link is set up; the JieLi SDK is not in this build, so never. */
    public static boolean isJLOtaInit = false;
}
