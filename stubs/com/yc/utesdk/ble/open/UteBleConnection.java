/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.ble.open;

import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.listener.BleConnectStateListener;
import com.yc.utesdk.listener.ContactsSyncListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The RK SDK's link to the watch. No RK watch can be had here, so the stand-in plays the watch:
 * it takes every command, keeps what it was told under the command's name, and answers a query
 * with what it holds under that name (null when it was never told). It also keeps the commands in
 * the order taken, for the host to show.
 */
public class UteBleConnection {
    private BleConnectStateListener connectStateListener;
    private final Map<String, Object> watchMemory = new HashMap<>();
    private final List<String> received = new ArrayList<>();

    public void setConnectStateListener(BleConnectStateListener listener) {
        this.connectStateListener = listener;
    }

    /** Sends one command with its arguments; true when the watch took it. */
    public synchronized boolean send(String command, Object... args) {
        watchMemory.put(command, args.length == 1 ? args[0] : Arrays.asList(args));
        received.add(command + " " + Arrays.deepToString(args));
        return true;
    }

    /** The commands the watch took, oldest first, each with its arguments. */
    public synchronized List<String> getReceived() {
        return new ArrayList<>(received);
    }

    /** What the watch holds under this command's name, or null. */
    public synchronized Object query(String command) {
        return watchMemory.get(command);
    }

    /** Sends the contacts one by one, reporting the progress, then the end state 1 (finished). */
    public boolean syncContacts(List<ContactsInfo> contactsInfoList, ContactsSyncListener listener) {
        int total = contactsInfoList.size();
        for (int i = 0; i < total; i++) {
            if (listener != null) {
                listener.onContactsSyncProgress((i + 1) * 100 / total);
            }
        }
        send("syncContactsToDevice", contactsInfoList);
        if (listener != null) {
            listener.onContactsSyncStatus(1);
        }
        return true;
    }

    public boolean startTestMoodPressureFatigue(int type, String calendar) {
        return send("testMoodPressureFatigue", true, type, calendar);
    }

    public boolean stopTestMoodPressureFatigue() {
        return send("testMoodPressureFatigue", false);
    }
}
