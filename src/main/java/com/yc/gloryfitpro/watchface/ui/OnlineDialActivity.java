/*
 * Keeps mFaces in the same order as the titles handed to setRows, so a tapped row position picks
 * its face. Installs run in an Observable on the io scheduler, and their toasts return to the UI
 * thread through runOnUiThread. The server request is passed mCompositeDisposable and each install
 * is added to it, and onDestroy clears it.
 */
package com.yc.gloryfitpro.watchface.ui;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.dao.bean.WatchFaceInfoDao;
import com.yc.gloryfitpro.ui.activity.main.device.DeviceListActivity;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.watchface.bean.RequestDownLoad;
import com.yc.gloryfitpro.watchface.bean.RequestWatchFace;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.WatchFaceModelImpl;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The online watch faces, by title: the stored ones at once, then the server's list, which is
 * stored. Tapping a face downloads its file and sends it to the watch.
 */
public class OnlineDialActivity extends DeviceListActivity {
    /** The faces asked for at once: indexes 0 to PAGE_END. */
    private static final int PAGE_END = 49;
    /**
     * Used for the server request, the save and read that follow it, and the download and upload.
     * The first list on screen is read straight from GreenDaoHelper instead.
     */
    private final WatchFaceModelImpl mModel = new WatchFaceModelImpl();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Replaced whole by showFaces and read by onRowClick, so it always matches the rows last
     * drawn.
     */
    private final List<WatchFaceInfoDao> mFaces = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.online_dial;
    }

    @Override
    protected void init() {
        // An empty store gives setRows an empty title list together with the online_dial_none
        // text.
        showFaces(GreenDaoHelper.getInstance().queryWatchFaceInfoDao());
        RequestWatchFace request = new RequestWatchFace();
        request.setStart(0);
        request.setEnd(PAGE_END);
        mModel.getWatchFace(request, mCompositeDisposable, new BaseDisposableObserver<WatchFaceAll>() {
            @Override
            public void onNext(WatchFaceAll watchFaceAll) {
                // A null or empty list keeps the stored rows on screen. Errors from the request
                // are only logged, by BaseDisposableObserver's onError.
                if (watchFaceAll.getList() != null && !watchFaceAll.getList().isEmpty()) {
                    mModel.saveWatchFaceInfoDao(watchFaceAll.getList());
                    // Redraws from the store after saving, so the rows are whatever the database
                    // holds then, not the response list itself.
                    showFaces(mModel.queryWatchFaceInfoDao());
                }
            }
        });
    }

    private void showFaces(List<WatchFaceInfoDao> faces) {
        // Clearing and then refilling keeps mFaces aligned index for index with the titles built
        // below.
        mFaces.clear();
        mFaces.addAll(faces);
        List<String> titles = new ArrayList<>();
        for (WatchFaceInfoDao dao : faces) {
            titles.add(dao.getTitle());
        }
        setRows(titles, getString(R.string.online_dial_none));
    }

    @Override
    protected void onRowClick(int position) {
        // position indexes mFaces because showFaces builds the titles in the same order as the
        // list it stores.
        WatchFaceInfoDao face = mFaces.get(position);
        ToastUtils.showShort(this, getString(R.string.online_dial_installing, face.getTitle()));
        // install waits on the download, so it runs on the io scheduler. With no observeOn, onNext
        // runs on that thread too, which is why the failure toast goes through runOnUiThread.
        mCompositeDisposable.add(Observable.fromCallable(() -> install(face))
                .subscribeOn(Schedulers.io())
                .subscribeWith(new BaseDisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean downloaded) {
                        // false means only that the download failed; an upload failure is reported
                        // later by the upload callback, not here.
                        if (!downloaded) {
                            runOnUiThread(() -> ToastUtils.showShort(OnlineDialActivity.this, getString(R.string.online_dial_failed, face.getTitle())));
                        }
                    }
                }));
    }

    /** Downloads the face's file and sends it to the watch; false when the download failed. */
    private boolean install(WatchFaceInfoDao face) {
        RequestDownLoad download = new RequestDownLoad();
        download.setUrl(face.getFile());
        download.setUrlBg(face.getFile());
        download.setPath(getExternalFilesDir("watchface") + "/");
        // Naming the file by face id means one face always uses the same file name; for example,
        // id 12 saves as 12.bin.
        download.setFileName(face.getId() + ".bin");
        if (mModel.downLoadFile(download) != 0) {
            return false;
        }
        WatchFaceFile watchFaceFile = new WatchFaceFile();
        // Points at the same path and file name that were given to downLoadFile.
        watchFaceFile.setFile(new File(download.getPath(), download.getFileName()));
        // The Future is not kept, so clearing mCompositeDisposable does not reach a running
        // upload. Each callback posts its toast through runOnUiThread.
        mModel.uploadWatchFace(watchFaceFile, new FileService.Callback() {
            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onCompleted() {
                runOnUiThread(() -> ToastUtils.showShort(OnlineDialActivity.this, getString(R.string.online_dial_installed, face.getTitle())));
            }

            @Override
            public void onFail(int errCode, Throwable throwable) {
                runOnUiThread(() -> ToastUtils.showShort(OnlineDialActivity.this, getString(R.string.online_dial_failed, face.getTitle())));
            }
        });
        // true means the upload was started; its outcome arrives later through the callback.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposes what was added to it, so results that arrive after the screen closes are not
        // delivered to its observers.
        mCompositeDisposable.clear();
        super.onDestroy();
    }
}
