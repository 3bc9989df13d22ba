package utedo;

import com.yc.nadalsdk.log.LogUtils;

import internal.ConnectionManager;

/**
 * The writer behind every sender: writes one frame at a time to the watch's GATT characteristic.
 * A frame waits until the write before it has been answered in onCharacteristicWrite (at most
 * WRITE_TIMEOUT ms); WriteState reports that state as busy.
 */
public class FrameWriter {

    public static final long WRITE_TIMEOUT = 1000;

    private static final FrameWriter INSTANCE = new FrameWriter();

    public static FrameWriter getInstance() {
        return INSTANCE;
    }

    /**
     * Writes data to the watch; returns false when no watch is linked or the write was refused.
     */
    public boolean write(byte[] data) {
        WriteState state = WriteState.getInstance();
        synchronized (state) {
            long end = System.currentTimeMillis() + WRITE_TIMEOUT;
            while (state.isBusy()) {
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
        WriteState state = WriteState.getInstance();
        synchronized (state) {
            state.setBusy(false);
            state.notifyAll();
        }
    }
}
