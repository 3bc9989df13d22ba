/*
 * Callbacks the device tab receives with results: scan progress and the final device list, manual
 * connection state, the outcome of the find and factory reset commands, server answers on version
 * and watch pictures, and loading and error display.
 */
package com.yc.gloryfitpro.ui.view.main;

import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.net.entity.result.GetActualWatchPictureResult;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.List;

/** The device tab: told what the scan, the watch and the app server answered. */
public interface MainDeviceView {
    void getWatchFaceResult(WatchFaceAll watchFaceAll);

    void onScanning(UteScanDevice uteScanDevice);

    void onScanComplete(List<UteScanDevice> scanDeviceList);

    void bleManualConnectStateChange(int state);

    void setFindWearCmdResult(boolean isSuccess, int model);

    void resetFactoryResult(boolean isSuccess, int resetType);

    /**
     * This loading indicator brackets only the version check and is separate from showLoading and
     * dismissLoading.
     */
    void showCheckBleVersionLoading();

    void dismissCheckBleVersionLoading();

    void checkBleVersionResult(boolean isOk, CheckBleVersionResult checkBleVersionResult);

    void getActualWatchPictureResult(boolean isOk, GetActualWatchPictureResult getActualWatchPictureResult);

    void showLoading();

    void dismissLoading();

    void showError(String errorMsg);
}
