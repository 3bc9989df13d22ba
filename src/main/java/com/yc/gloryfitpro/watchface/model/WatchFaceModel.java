/*
 * Declares the watch face operations on three sides: the connected watch, the app server and the
 * local database. Watch commands and server requests report through a DisposableObserver that the
 * caller passes along with a CompositeDisposable, so the caller can clear them together. File
 * transfers to or from the watch return a Future and report through FileService.Callback, while
 * database reads and writes return directly. OnlineDialActivity shows one order of use:
 * getWatchFace, then saveWatchFaceInfoDao and queryWatchFaceInfoDao, and later downLoadFile
 * followed by uploadWatchFace.
 */
package com.yc.gloryfitpro.watchface.model;

import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgResult;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByClass;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFaceByIds;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.bean.WatchFaceByClass;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

/** Watch faces: on the watch (sizes, list, apply, upload), on the app server, and as stored. */
public interface WatchFaceModel {
    void getWatchFaceParams(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void getWatchFaceInfo(int iD, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void sortWatchFace(List<String> watchFaceIdList, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    /**
     * OnlineDialActivity calls this from an io thread once downLoadFile has returned 0. It passes
     * a WatchFaceFile for the downloaded file and does not keep the Future.
     */
    Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback);

    Future<?> downloadImageWatchFace(File saveFile, String imageWatchFaceSn, int imageWatchFaceStartAddr, FileService.Callback callback);

    Future<?> uploadImageWatchFace(File file, int imageWatchFaceStartAddr, FileService.Callback callback);

    void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceByClass> watchFaceDisposableObserver);

    /**
     * OnlineDialActivity sends a request with only start and end set, and treats a null or empty
     * list in the result as nothing new.
     */
    void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver);

    void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver);

    void getWatchFaceByIds(List<String> bleIds, int watchType, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver);

    int downLoadFile(RequestDownLoad requestDownLoad, CompositeDisposable compositeDisposable, DisposableObserver<RequestDownLoad> watchFaceDisposableObserver);

    /**
     * Returns a status instead of using an observer. OnlineDialActivity runs it on an io thread
     * and takes any value other than 0 as a failed download.
     */
    int downLoadFile(RequestDownLoad requestDownLoad);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao);

    /**
     * OnlineDialActivity calls this with the server list and then redraws from
     * queryWatchFaceInfoDao, so its rows show what the store holds afterwards.
     */
    void saveWatchFaceInfoDao(List<WatchFaceInfoDao> watchFaceInfoDaoList);

    List<WatchFaceInfoDao> queryWatchFaceInfoDao();

    boolean isWatchFaceInfoDaoExit(String bluetoothId);

    void saveDeviceWatchFaceDao(DeviceWatchFaceDao deviceWatchFaceDao);

    void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> deviceWatchFaceDaoList);

    List<DeviceWatchFaceDao> queryDeviceWatchFaceDao();

    DeviceWatchFaceDao queryDeviceWatchFaceDao(String watchFaceId);

    void getImageWatchFaceDefaultBg(CompositeDisposable compositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver);

    void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);
}
