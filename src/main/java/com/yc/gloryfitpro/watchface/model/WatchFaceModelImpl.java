/*
 * Carries out watch-face operations for the app, in three kinds of call that are all wired through
 * a caller-owned CompositeDisposable where Rx is used. Device calls on the BLE connection are
 * deferred into Observables that run on the io scheduler and deliver on the main thread. Two of
 * them also store what they read through getDaoHelper. Catalog requests to the server take their
 * screen details from the stored WatchFaceParamsDao and add last-connected device data from SPDao,
 * then serialize, RSA-encrypt and post the result as form data. They use the stored parameters
 * without a null check, so getWatchFaceParams must have saved them first. File downloads run
 * synchronously over HttpURLConnection and retry once with a backup URL.
 */
package com.yc.gloryfitpro.watchface.model;

import com.google.gson.Gson;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.DeviceWatchFaceDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.GsonUtil;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.watchface.bean.GetImageWatchFaceDefaultBgRequest;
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
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class WatchFaceModelImpl extends WatchFaceModelRkImpl {


    /**
     * Observable.defer postpones the BLE call until subscription, so it runs on the io thread. On
     * success the response data is parsed by Gson into WatchFaceParamsDao and saved, and the
     * request builders below later read that row. A failed response is emitted unchanged and
     * leaves the database as it was.
     */
    @Override
    public void getWatchFaceParams(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            Response<?> watchFaceParams = getUteBleConnection().getWatchFaceParams();
            if (watchFaceParams.isSuccess()) {
                WatchFaceParamsDao watchFaceParamsDao = GsonUtil.getInstance().fromJson(watchFaceParams.getData(), WatchFaceParamsDao.class);
                getDaoHelper().saveWatchFaceParamsDao(watchFaceParamsDao);
            }
            return Observable.just(watchFaceParams);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getWatchFaceInfo(int iD, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> {
            // On success, the face list from the device is mapped one to one into DAO rows and saved before
            // the response is emitted. Observers therefore see the database already updated.
            Response<WatchFaceInfo> watchFaceInfo = getUteBleConnection().getWatchFaceInfo(iD);
            // Both a failed response and a successful one with null data skip the save. The
            // response is still emitted either way, so the observer must check isSuccess itself.
            if (watchFaceInfo.isSuccess() && watchFaceInfo.getData() != null) {
                List<WatchFaceInfo.WatchFace> data = watchFaceInfo.getData().getWorkFaceList();
                List<DeviceWatchFaceDao> deviceWatchFaceDaoList = new ArrayList<>();
                for (WatchFaceInfo.WatchFace watchFace : data) {
                    DeviceWatchFaceDao deviceWatchFaceDao = GsonUtil.getInstance().fromJson(watchFace, DeviceWatchFaceDao.class);
                    deviceWatchFaceDaoList.add(deviceWatchFaceDao);
                }

                // The whole converted list is handed to the DAO helper in one call. An empty face
                // list is passed through as an empty list rather than skipped.
                saveDeviceWatchFaceDao(deviceWatchFaceDaoList);
            }
            return Observable.just(watchFaceInfo);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void applyWatchFace(ApplyWatchFace applyWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The result of the single BLE call goes straight to the observer, with nothing stored
        // locally. The next three methods follow the same pattern.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().applyWatchFace(applyWatchFace)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void sortWatchFace(List<String> watchFaceIdList, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // The id list is forwarded unchanged, in the order the caller built it.
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().sortWatchFace(watchFaceIdList)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().getImageWatchFace()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(getUteBleConnection().setImageWatchFace(config)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public Future<?> uploadWatchFace(WatchFaceFile watchFaceFile, FileService.Callback callback) {
        // The transfer path is chosen by platform. RK uses the RK connection and returns its
        // Future. JL hands only the absolute file path to WatchJl and reports progress through the
        // callback alone. Every other platform uses the default connection.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            return getUteBleConnectionRk().uploadWatchFace(watchFaceFile, callback);
        } else if (DevicePlatform.getInstance().isJLPlatform()) {
            WatchJl.getInstance().createWatchFile(watchFaceFile.getFile().getAbsolutePath(), callback);
        } else {
            return getUteBleConnection().uploadWatchFace(watchFaceFile, callback);
        }
        // Only the JL branch reaches this line, so callers must accept a null Future when the
        // device is JL.
        return null;
    }

    @Override
    public Future<?> downloadImageWatchFace(File saveFile, String imageWatchFaceSn, int imageWatchFaceStartAddr, FileService.Callback callback) {
        // Image-face transfers skip the platform dispatch and always use the default connection.
        return getUteBleConnection().downloadImageWatchFace(saveFile, imageWatchFaceSn, imageWatchFaceStartAddr, callback);
    }

    @Override
    public Future<?> uploadImageWatchFace(File file, int imageWatchFaceStartAddr, FileService.Callback callback) {
        return getUteBleConnection().uploadImageWatchFace(file, imageWatchFaceStartAddr, callback);
    }

    @Override
    public void getWatchFaceByClass(RequestWatchFaceByClass requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceByClass> watchFaceDisposableObserver) {
        // The stored screen parameters are dereferenced straight away, so a missing row fails
        // here, before any network call.
        WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
        int width = watchFaceParamsDao.getWidth();
        int height = watchFaceParamsDao.getHeight();
        // A null request is replaced with a fresh one. Otherwise the caller's object is modified
        // in place, which keeps any fields the caller set beforehand but overwrites every field
        // set below.
        if (requestWatchFace == null) {
            requestWatchFace = new RequestWatchFaceByClass();
        }
        requestWatchFace.setAppkey("YOUR_APP_KEY");
        requestWatchFace.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        // The dpi string joins width and height with an asterisk, so a width and height of 466
        // give "466*466".
        requestWatchFace.setDpi(width + "*" + height);
        // A stored screen type of 0 is sent as 2, and any other value passes through, so 1 stays
        // 1.
        requestWatchFace.setShape(watchFaceParamsDao.getScreenType() == 0 ? 2 : watchFaceParamsDao.getScreenType());
        requestWatchFace.setMaxCapacity(watchFaceParamsDao.getMaxFileSize());
        requestWatchFace.setCompatible(2);
        // Every colon is stripped from the stored MAC, so six colon-separated pairs become one
        // 12-character string.
        requestWatchFace.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        int platformCode;
        // The platform checks run in order and the first match wins: RK gives 0, JL gives 3, JX
        // ATS3085S gives 4, and anything else gives 2. The same table appears in getWatchFace and
        // getWatchFaceByIds, so a change must be made in all three.
        if (DevicePlatform.getInstance().isRKPlatform()) {
            platformCode = 0;
        } else if (DevicePlatform.getInstance().isJLPlatform()) {
            platformCode = 3;
        } else if (DevicePlatform.getInstance().isJXPlatformATS3085S()) {
            platformCode = 4;
        } else {
            platformCode = 2;
        }
        requestWatchFace.setPlatform(platformCode);
        requestWatchFace.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        requestWatchFace.setAngle(watchFaceParamsDao.getScreenCorner());
        // The log line shows the plaintext JSON. Only the RSA ciphertext, wrapped by formData,
        // goes over the network.
        String content = new Gson().toJson(requestWatchFace);
        UteLog.i("getWatchFaceByClass 访问参数 content =" + content);
        String pwdPublic = RSAUtils.encryptByPublicKeyForSplitForChinese(content);

        // The Observable from the network API is subscribed on io and observed on the main thread,
        // like the device calls.
        compositeDisposable.add(getNetServiceApi().getWatchFaceByClass(formData(pwdPublic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(watchFaceDisposableObserver));
    }

    @Override
    public void getWatchFace(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver) {
        // Field for field this mirrors getWatchFaceByClass, differing only in request type, log
        // tag and endpoint, so changes to one builder belong in the other too.
        WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
        int width = watchFaceParamsDao.getWidth();
        int height = watchFaceParamsDao.getHeight();
        if (requestWatchFace == null) {
            requestWatchFace = new RequestWatchFace();
        }
        requestWatchFace.setAppkey("YOUR_APP_KEY");
        requestWatchFace.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        requestWatchFace.setDpi(width + "*" + height);
        requestWatchFace.setShape(watchFaceParamsDao.getScreenType() == 0 ? 2 : watchFaceParamsDao.getScreenType());
        requestWatchFace.setMaxCapacity(watchFaceParamsDao.getMaxFileSize());
        requestWatchFace.setCompatible(2);
        requestWatchFace.setMac(SPDao.getInstance().getLastConnectBleMac().replaceAll(":", ""));
        int platformCode;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            platformCode = 0;
        } else if (DevicePlatform.getInstance().isJLPlatform()) {
            platformCode = 3;
        } else if (DevicePlatform.getInstance().isJXPlatformATS3085S()) {
            platformCode = 4;
        } else {
            platformCode = 2;
        }
        requestWatchFace.setPlatform(platformCode);
        requestWatchFace.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        requestWatchFace.setAngle(watchFaceParamsDao.getScreenCorner());
        String content = new Gson().toJson(requestWatchFace);
        UteLog.i("getWatchFace 访问参数 content =" + content);
        String pwdPublic = RSAUtils.encryptByPublicKeyForSplitForChinese(content);

        compositeDisposable.add(getNetServiceApi().getWatchFace(formData(pwdPublic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(watchFaceDisposableObserver));
    }

    @Override
    public void getWatchFaceExtinguish(RequestWatchFace requestWatchFace, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver) {
        // The null check has to happen here because setUseOf needs an object before getWatchFace
        // runs its own check.
        if (requestWatchFace == null) {
            requestWatchFace = new RequestWatchFace();
        }

        // The only difference from a plain getWatchFace call is useOf set to 1.
        requestWatchFace.setUseOf(1);
        getWatchFace(requestWatchFace, compositeDisposable, watchFaceDisposableObserver);
    }

    @Override
    public void getWatchFaceByIds(List<String> bleIds, int watchType, CompositeDisposable compositeDisposable, DisposableObserver<WatchFaceAll> watchFaceDisposableObserver) {
        // This request never reads WatchFaceParamsDao, so it works without stored screen
        // parameters. It carries no dpi, shape, capacity, MAC or angle. The watchType argument is
        // sent as useOf.
        RequestWatchFaceByIds requestWatchFaceByIds = new RequestWatchFaceByIds();
        requestWatchFaceByIds.setAppkey("YOUR_APP_KEY");
        requestWatchFaceByIds.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        int platformCode;
        if (DevicePlatform.getInstance().isRKPlatform()) {
            platformCode = 0;
        } else if (DevicePlatform.getInstance().isJLPlatform()) {
            platformCode = 3;
        } else if (DevicePlatform.getInstance().isJXPlatformATS3085S()) {
            platformCode = 4;
        } else {
            platformCode = 2;
        }
        requestWatchFaceByIds.setPlatform(platformCode);
        requestWatchFaceByIds.setCompatible(2);
        requestWatchFaceByIds.setBleIds(bleIds);
        requestWatchFaceByIds.setUseOf(watchType);
        requestWatchFaceByIds.setLanguage(LanguageUtils.getInstance().getPhoneLanguage());
        String content = new Gson().toJson(requestWatchFaceByIds);
        UteLog.i("getWatchFaceByIds 访问参数 content =" + content);
        String pwdPublic = RSAUtils.encryptByPublicKeyForSplitForChinese(content);

        compositeDisposable.add(getNetServiceApi().getWatchFaceByIds(formData(pwdPublic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(watchFaceDisposableObserver));
    }

    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad, CompositeDisposable compositeDisposable, DisposableObserver<RequestDownLoad> watchFaceDisposableObserver) {
        String urlStr = requestDownLoad.getUrl();
        String path = requestDownLoad.getPath();
        String fileName = requestDownLoad.getFileName();

        int rerun = downLoadFile(urlStr, path, fileName);
        if (rerun == -1) {// 表示下载失败，补救措施
            urlStr = requestDownLoad.getUrlBg();
            // FileOutputStream truncates the target, so the retry overwrites whatever partial file
            // the first attempt left.
            rerun = downLoadFile(urlStr, path, fileName);
        }
        return rerun;
    }

    @Override
    public int downLoadFile(RequestDownLoad requestDownLoad) {
        String urlStr = requestDownLoad.getUrl();
        String path = requestDownLoad.getPath();
        String fileName = requestDownLoad.getFileName();

        int rerun = downLoadFile(urlStr, path, fileName);
        if (rerun == -1) {// 表示下载失败，补救措施
            urlStr = requestDownLoad.getUrlBg();
            rerun = downLoadFile(urlStr, path, fileName);
        }
        return rerun;
    }

    /**
     * @param urlStr   下载地址的url
     * @param path     文件保存路径
     * @param fileName 文件保存名称
     * @return 0 on success, -1 on failure
     */
    private int downLoadFile(String urlStr, String path, String fileName) {
        // All three resources are declared outside the try so the finally block can release them
        // on success and on every caught failure.
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            is = conn.getInputStream();

            // The path and name are joined as plain strings, so path must end with a separator:
            // "dir/" + "face.bin" gives "dir/face.bin".
            String outPath = path + fileName;
            File file = new File(outPath);
            // 判断文件目录是否存在
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // The file is copied in 1024-byte reads, and each chunk is written as soon as it is
            // read. With 512000 of 1024000 bytes read, per is 51200000 / 1024000 = 50.
            byte[] buffer = new byte[1024];
            int len;
            int total = 0;
            while ((len = bis.read(buffer)) != -1) {
                total += len;
                // 获取当前下载量
                int per = (total * 100) / length;
                fos.write(buffer, 0, len);
                UteLog.i("下载了-------> " + per + "%\n");
            }
            int per = (total * 100) / length;
            UteLog.i("下载了-------> " + per + "%\n");

            // The closes here happen on the success path. The finally block closes the same
            // streams again through closeQuietly, and that repeated close has no further effect.
            // Closing bis also closes the underlying is.
            bis.close();
            fos.close();
            return 0;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            UteLog.i("下载失败 MalformedURLException = " + e);
        } catch (IOException e) {
            e.printStackTrace();
            UteLog.i("下载失败 IOException = " + e);
        } finally {
            // The finally block runs after both return 0 and a caught failure, so the connection
            // is always disconnected once it has been opened.
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached only after one of the two caught exceptions.
        return -1;
    }

    /**
     * Closes without throwing. A null argument is ignored, and a close failure is printed rather
     * than rethrown, so cleanup never hides the download result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the following methods delegate directly to the DAO helper, adding no caching or
     * threading, so they run on whatever thread calls them.
     */
    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    @Override
    public void saveWatchFaceInfoDao(WatchFaceInfoDao watchFaceInfoDao) {
        getDaoHelper().saveWatchFaceInfoDao(watchFaceInfoDao);
    }

    @Override
    public void saveWatchFaceInfoDao(List<WatchFaceInfoDao> watchFaceInfoDaoList) {
        getDaoHelper().saveWatchFaceInfoDao(watchFaceInfoDaoList);
    }

    @Override
    public List<WatchFaceInfoDao> queryWatchFaceInfoDao() {
        return getDaoHelper().queryWatchFaceInfoDao();
    }

    /**
     * Returns the helper's answer for the given bluetoothId unchanged.
     */
    @Override
    public boolean isWatchFaceInfoDaoExit(String bluetoothId) {
        return getDaoHelper().isWatchFaceInfoDaoExit(bluetoothId);
    }

    @Override
    public void saveDeviceWatchFaceDao(DeviceWatchFaceDao deviceWatchFaceDao) {
        getDaoHelper().saveDeviceWatchFaceDao(deviceWatchFaceDao);
    }

    /**
     * Stores the whole list through one helper call. getWatchFaceInfo uses this for every face
     * read from the device.
     */
    @Override
    public void saveDeviceWatchFaceDao(List<DeviceWatchFaceDao> deviceWatchFaceDaoList) {
        getDaoHelper().saveDeviceWatchFaceDao(deviceWatchFaceDaoList);
    }

    @Override
    public List<DeviceWatchFaceDao> queryDeviceWatchFaceDao() {
        return getDaoHelper().queryDeviceWatchFaceDao();
    }

    /**
     * Looks up one stored device face by its id. Whatever the helper returns for an unknown id is
     * passed back as is.
     */
    @Override
    public DeviceWatchFaceDao queryDeviceWatchFaceDao(String watchFaceId) {
        return getDaoHelper().queryDeviceWatchFaceDao(watchFaceId);
    }

    /**
     * 获取该项目相册表盘默认的背景图和时间控件
     * @param compositeDisposable
     * @param disposableObserver
     */
    @Override
    public void getImageWatchFaceDefaultBg(CompositeDisposable compositeDisposable, DisposableObserver<GetImageWatchFaceDefaultBgResult> disposableObserver){
        // Like the catalog requests, this depends on stored screen parameters and fails before any
        // network call if they are absent.
        WatchFaceParamsDao watchFaceParamsDao = queryWatchFaceParamsDao();
        int width = watchFaceParamsDao.getWidth();
        int height = watchFaceParamsDao.getHeight();

        GetImageWatchFaceDefaultBgRequest request = new GetImageWatchFaceDefaultBgRequest();
        request.setAppkey("YOUR_APP_KEY");
        request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
        // The same 0-to-2 rule as shape in the catalog requests, but sent as type.
        request.setType(watchFaceParamsDao.getScreenType()==0 ? 2 : watchFaceParamsDao.getScreenType());
        request.setDpi(width + "*" + height);
        request.setAngle(watchFaceParamsDao.getScreenCorner());
        // Debug is always sent as 1.
        request.setDebug(1);

        // Unlike the other requests, the encrypted payload here is request.toString() rather than
        // Gson JSON. Changing that toString changes what the server receives.
        UteLog.i("获取该项目相册表盘默认的背景图和时间控件 访问参数 request =" + request.toString());
        String pwdPublic = RSAUtils.encryptByPublicKeyForSplitForChinese(request.toString());

        compositeDisposable.add(getNetServiceApi().getImageWatchFaceDefaultBg(formData(pwdPublic))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    //开始进行表盘rcsp验证
    @Override
    public void startWatchFaceRcspAuth(OnWatchCallback onWatchCallback, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver){
        // The observer receives true whenever the WatchJl call returns without throwing, whatever
        // is later delivered to onWatchCallback.
        compositeDisposable.add(Observable.defer(() -> {
            WatchJl.getInstance().startWatchFaceRcspAuth(onWatchCallback);
            return Observable.just(true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }
}
