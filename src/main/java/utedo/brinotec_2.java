package utedo;

import com.yc.nadalsdk.log.LogUtils;

import internal.ConnectionManager;

/**
 * The writer behind every sender: writes one frame at a time to the watch's GATT characteristic.
 * A frame waits until the write before it has been answered in onCharacteristicWrite (at most
 * WRITE_TIMEOUT ms); utedo_2 reports that state as busy.
 */
public class brinotec_2 {

    public static final long WRITE_TIMEOUT = 1000;

    private static final brinotec_2 INSTANCE = new brinotec_2();

    public static brinotec_2 quanelix() {
        return INSTANCE;
    }

    /**
     * Writes data to the watch; returns false when no watch is linked or the write was refused.
     */
    public boolean quanelix(byte[] data) {
        utedo_2 state = utedo_2.quanelix();
        synchronized (state) {
            long end = System.currentTimeMillis() + WRITE_TIMEOUT;
            while (state.utedo()) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    LogUtils.e("previous write not answered");
                    break;
                }
                try {
                    state.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            state.setBusy(true);
        }
        boolean written = ConnectionManager.Holder.getInstance().write(data);
        if (!written) {
            onWriteDone();
        }
        return written;
    }

    /**
     * The watch answered the last write (or the link went away): the next frame may go.
     */
    public void onWriteDone() {
        utedo_2 state = utedo_2.quanelix();
        synchronized (state) {
            state.setBusy(false);
            state.notifyAll();
        }
    }
}
