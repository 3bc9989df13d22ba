package utedo;

/**
 * Busy state of the link: true while a frame written to the watch has not been answered yet.
 */
public class utedo_2 {

    private static final utedo_2 INSTANCE = new utedo_2();

    private volatile boolean busy;

    public static utedo_2 quanelix() {
        return INSTANCE;
    }

    public boolean utedo() {
        return busy;
    }

    void setBusy(boolean busy) {
        this.busy = busy;
    }
}
