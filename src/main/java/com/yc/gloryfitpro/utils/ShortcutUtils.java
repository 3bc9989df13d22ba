package com.yc.gloryfitpro.utils;

import com.yc.gloryfitpro.dao.SPDao;

/**
 * The watch's shortcut switches, one bit each (e.g. 131072 raise-to-wake, 16384 24-hour clock):
 * which ones the watch has, as it reported them, and the on/off state in a status report.
 */
public class ShortcutUtils {
    private static final ShortcutUtils INSTANCE = new ShortcutUtils();

    private ShortcutUtils() {
    }

    public static ShortcutUtils getInstance() {
        return INSTANCE;
    }

    /** The mask of a report: its bytes read as one big-endian number (the last four count). */
    public static int toMask(byte[] data) {
        int mask = 0;
        if (data != null) {
            for (byte b : data) {
                mask = (mask << 8) | (b & 0xFF);
            }
        }
        return mask;
    }

    /** Keeps the watch's list of shortcuts from its report. */
    public void saveShortcutList(byte[] data) {
        SPDao.getInstance().setShortcutSupportList(toMask(data));
    }

    public boolean isSupportShortcutList(int shortcut) {
        return (SPDao.getInstance().getShortcutSupportList() & shortcut) != 0;
    }

    public boolean queryShortcutStatus(byte[] data, int shortcut) {
        return (toMask(data) & shortcut) != 0;
    }
}
