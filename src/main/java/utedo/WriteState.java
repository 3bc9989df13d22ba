package utedo;

/**
 * Busy state of the link: true while a frame written to the watch has not been answered yet.
 */
public class WriteState {

    private static final WriteState INSTANCE = new WriteState();

    private volatile boolean busy;

    public static WriteState getInstance() {
        return INSTANCE;
    }

    public boolean isBusy() {
        return busy;
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }
}
