package connection;

/**
 * Flags the app sets while a firmware upgrade, a JL upgrade or a watch-face setting is under way.
 */
public class UpgradeStateManager {

    private static UpgradeStateManager instance;

    public boolean upgrade;
    public boolean jlUpgrade;
    public boolean watchFaceSetting;

    public static synchronized UpgradeStateManager getInstance() {
        if (instance == null) {
            instance = new UpgradeStateManager();
        }
        return instance;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public void setJLUpgrade(boolean jlUpgrade) {
        this.jlUpgrade = jlUpgrade;
    }

    public void setWatchFaceSetting(boolean watchFaceSetting) {
        this.watchFaceSetting = watchFaceSetting;
    }
}
