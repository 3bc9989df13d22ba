/* Stand-in for a class of the watch maker's RK device SDK (not served by any registry): only the members this app calls. */
package com.yc.utesdk.ble.open;

/** Entry point of the RK SDK: hands out its one connection. */
public class UteBleClient {
    private static UteBleClient instance;
    private final UteBleConnection connection = new UteBleConnection();

    public static synchronized UteBleClient getUteBleClient() {
        if (instance == null) {
            instance = new UteBleClient();
        }
        return instance;
    }

    public UteBleConnection getUteBleConnection() {
        return connection;
    }
}
