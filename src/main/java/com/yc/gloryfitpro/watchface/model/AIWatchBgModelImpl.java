/*
 * Implements AIWatchBgModel and AIWatchModel on top of BaseModel's watch connection and database
 * helper. Each watch command goes through run, which performs the call on an io thread and hands
 * its one result to the observer on the Android main thread. Database calls and the upload are
 * made directly on the caller's thread.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.model.base.BaseModel;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/** The AI watch face's calls to the watch (off the main thread) and to the database. */
public class AIWatchBgModelImpl extends BaseModel implements AIWatchBgModel, AIWatchModel {

    /**
     * defer holds off call.call() until subscription, so the call runs on the io scheduler;
     * without defer it would run at once on the caller's thread. An exception thrown by the call,
     * or a null result rejected by just, reaches onError. Adding the subscription to the caller's
     * CompositeDisposable lets one clear stop delivery.
     */
    private <T> void run(Callable<T> call, CompositeDisposable compositeDisposable, DisposableObserver<T> disposableObserver) {
        compositeDisposable.add(Observable.defer(() -> Observable.just(call.call()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver));
    }

    @Override
    public void setAIWatchStatus(AIWatchStatus aiWatchStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        // The observer receives only isSuccess as true or false, not the watch's Response.
        run(() -> getUteBleConnection().setAIWatchStatus(aiWatchStatus).isSuccess(), compositeDisposable, disposableObserver);
    }

    @Override
    public void setAIWatchVoiceContent(AIWatchVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver) {
        run(() -> getUteBleConnection().setAIWatchVoiceContent(content).isSuccess(), compositeDisposable, disposableObserver);
    }

    @Override
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return getDaoHelper().queryWatchFaceParamsDao();
    }

    @Override
    public void saveAIWatchHistoryDao(AIWatchHistoryDao dao) {
        getDaoHelper().saveAIWatchHistoryDao(dao);
    }

    /**
     * Declared by AIWatchModel only; AIWatchBgModel does not list it.
     */
    @Override
    public List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return getDaoHelper().queryAIWatchHistoryDao();
    }

    @Override
    public void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        // Unlike the status calls, the whole Response goes to the observer.
        run(() -> getUteBleConnection().getImageWatchFace(), compositeDisposable, disposableObserver);
    }

    @Override
    public void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver) {
        run(() -> getUteBleConnection().setImageWatchFace(config), compositeDisposable, disposableObserver);
    }

    @Override
    public Future<?> uploadImageWatchFace(File file, int watchFaceId, FileService.Callback callback) {
        // Not passed through run: the upload is started on the caller's thread and reports through
        // the callback.
        return getUteBleConnection().uploadImageWatchFace(file, watchFaceId, callback);
    }
}
