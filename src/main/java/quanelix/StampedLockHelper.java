/*
 * Static helpers that hand back the read and write Lock views of a given StampedLock and build an
 * SNIHostName from a string; noOp does nothing and nothing is stored.
 */
package quanelix;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

import javax.net.ssl.SNIHostName;

public final class StampedLockHelper {

    public static void noOp() {
        //do nothing
    }

    public static Lock asReadLock(StampedLock sl) {
        return sl.asReadLock();
    }

    public static Lock asWriteLock(StampedLock sl) {
        return sl.asWriteLock();
    }

    public static SNIHostName createSniHostName(String sniHostName) {
        return new SNIHostName(sniHostName);
    }
}
