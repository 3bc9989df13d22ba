package com.yc.gloryfitpro.rksdk.listener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the screens and the service that want the RK watch's own events (the RK SDK stand-in
 * reports none).
 */
public class DeviceRkListenerManager {
    private static DeviceRkListenerManager instance;
    private final List<DeviceRkListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized DeviceRkListenerManager getInstance() {
        if (instance == null) {
            instance = new DeviceRkListenerManager();
        }
        return instance;
    }

    public void registerListener(DeviceRkListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(DeviceRkListener listener) {
        listeners.remove(listener);
    }
}
