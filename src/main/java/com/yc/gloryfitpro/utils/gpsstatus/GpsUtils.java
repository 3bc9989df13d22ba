/*
 * Fetches AGPS ephemeris files for a watch and stores the user's current GPS position.
 * getFileAndDownload posts a signed request built from EphemerisParams and stored preferences. On
 * a successful reply, readDownloadGps matches server entries to the requested names and
 * downloadGpsFile saves each match into the folder from getGpsPath. isFilePreparation later checks
 * that same folder for every name. The position is kept in SPDao, and saving is limited to valid
 * coordinates.
 */
package com.yc.gloryfitpro.utils.gpsstatus;

import com.google.gson.Gson;
import com.kongzue.baseokhttp.HttpRequest;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.sport.CurrentGpsInfoBean;
import com.yc.gloryfitpro.listener.HttpDownloadListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.entity.request.AgpsFileRequest;
import com.yc.gloryfitpro.net.entity.result.AgpsFileResult;
import com.yc.gloryfitpro.net.entity.utils.MD5Sig;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.EphemerisParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class GpsUtils {
    private static final String TAG = "GpsUtils";
    /**
     * Computed once when the class loads, from the app's external cache directory.
     */
    private static final String path = MyApplication.getContext().getExternalCacheDir() + "/gps/";

    /**
     * 获取GPS文件保存位置
     */
    public static String getGpsPath() {
        // Both the download target and the readiness check build paths from this, so they agree
        // only while CalendarUtil.getCalendar() returns the same value.
        return path + CalendarUtil.getCalendar();
    }


    //判断文件是否准备好
    public static boolean isFilePreparation(List<String> fileList) {
        // Null or empty lists give false. Otherwise every name must exist with a length above
        // zero. For example, with ["a","b"] where "b" is zero bytes, the loop returns false at
        // "b".
        if (fileList != null && fileList.size() > 0) {
            String gpsPath = getGpsPath();
            for (String name : fileList) {
                File file = new File(gpsPath, name);
                if (file.exists()) {
                    if (file.length() > 0)
                        continue;
                }
                return false;//文件不存在
            }
            return true;//文件准备完成
        }
        return false;//文件不准备
    }


    //获取文件并下载
    public static void getFileAndDownload(NetServiceApi netService, EphemerisParams params) {
        // Without params or a URL list, no request is made.
        if (params != null && params.getUrlList() != null) {
            AgpsFileRequest request = new AgpsFileRequest();

            request.setAppkey("YOUR_AGPS_APP_KEY");
            request.setPackageName(MyApplication.getMyApp().getPackageName());
            request.setBtname(SPDao.getInstance().getLastConnectBleProductName());
            String isoCountry = SPDao.getInstance().getUserCountryIso();
            request.setCountry(isoCountry);
            request.setVersion(params.getVersion() + "");
            request.setGpsPlatform(params.getVersion() + "");

            // The request text goes through MD5Sig.encryptionContent and is sent as the form field
            // "content". Both subscribe and observe run on the io scheduler, so onNext and the
            // downloads it starts run off the main thread.
            Disposable disposable = netService.getAgpsFile(formData(MD5Sig.encryptionContent(request.toString())))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeWith(new BaseDisposableObserver<AgpsFileResult>() {
                        @Override
                        public void onNext(AgpsFileResult result) {
                            UteLog.i(TAG, "getAgpsFile result = " + result.toString());
                            UteLog.i(TAG, "getAgpsFile params = " + new Gson().toJson(params));
                            // Only flag 1 with a non-null data list leads to downloads. Other
                            // replies are just logged.
                            if (result.getFlag() == 1 && result.getDatas() != null) {
                                readDownloadGps(params.getVersion(), params, result.getDatas());//获取网络文件对象数据跟URL区分并下载
                            }
                        }
                    });
        }
    }

    /**
     * Each requested name is compared with Utils.getFileName of every server entry, and every
     * match is downloaded. A name matched by two entries is downloaded twice into the same file.
     */
    private static void readDownloadGps(int version, EphemerisParams params, List<AgpsFileResult.DatasBean> datas) {
        for (String name : params.getUrlList()) {
            for (AgpsFileResult.DatasBean data : datas) {
                String webName = data.getFilename();
                UteLog.i(TAG, "readDownloadGps webName = " + Utils.getFileName(webName) + " name " + name);
                UteLog.i(TAG, "readDownloadGps Utils.getFileName(webName).equals(name) = " + Utils.getFileName(webName).equals(name));
                if (Utils.getFileName(webName).equals(name)) {
                    downloadGpsFile(name, data.getUrl());
                }
            }
        }
    }

    /**
     * 下载AGPS文件
     */
    private static void downloadGpsFile(String name, String url) {
        String path = getGpsPath();
        File file = new File(path, name);
        UteLog.e(TAG, " 下载AGPS文件  url = " + url);
        UteLog.e(TAG, " 下载AGPS文件  name = " + path + "/" + name);

        // Any earlier copy is removed first, so a partial or old file is not kept next to the new
        // download.
        if (file.exists()) {
            file.delete();
        }
        HttpRequest.DOWNLOAD(MyApplication.getContext(), url, new File(path, name), new HttpDownloadListener());
    }


    /**
     * Wraps the content string as the single field of a multipart form body.
     */
    private static RequestBody formData(String content) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("content", content);

        return builder.build();
    }

    //保存GPS信息  force 是否强制更新
    public static void saveCurrentGpsInfo(CityInfo cityInfo, boolean force) {
        // Only latitude -90–90 and longitude -180–180, both inclusive, are accepted. Null or
        // out-of-range input is logged and dropped without saving.
        if (cityInfo == null || cityInfo.getLatitude() < -90 || cityInfo.getLatitude() > 90 || cityInfo.getLongitude() < -180 || cityInfo.getLongitude() > 180) {
            UteLog.e(TAG, "GPS数据异常  = " + new Gson().toJson(cityInfo));
            return;//GPS数据异常
        }
        // The bean constructor takes longitude before latitude.
        CurrentGpsInfoBean infoBean = new CurrentGpsInfoBean(cityInfo.getLongitude(), cityInfo.getLatitude(), cityInfo.getCountryCode());
        UteLog.e(TAG, "保存的GPS数据  = " + new Gson().toJson(infoBean));
        // force overwrites the stored position. Without force, a position is saved only when none
        // is stored, so the first valid one stays until a forced save.
        if (force) {
            SPDao.getInstance().setCurrentGpsInfo(infoBean);
            return;
        }
        if (SPDao.getInstance().getCurrentGpsInfo() == null) {
            SPDao.getInstance().setCurrentGpsInfo(infoBean);
        }
    }

    //获取GPS信息
    public static CurrentGpsInfoBean getCurrentGpsInfo() {
        // Returns null when nothing has been saved yet.
        return SPDao.getInstance().getCurrentGpsInfo();
    }

}
