/*
 * Declares what background AI watch face work needs from the watch and the database: status and
 * voice content sent to the watch, the picture face read and set, a picture file uploaded, and the
 * stored params and history. Watch calls answer through a DisposableObserver tied to the caller's
 * CompositeDisposable. The upload returns a Future and reports through FileService.Callback, while
 * database calls return directly.
 */
package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.AIWatchStatus;
import com.yc.nadalsdk.bean.AIWatchVoiceContent;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;

import java.io.File;
import java.util.concurrent.Future;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** What the AI watch face work in the background asks of the watch and the database. */
public interface AIWatchBgModel {
    void setAIWatchStatus(AIWatchStatus aiWatchStatus, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    void setAIWatchVoiceContent(AIWatchVoiceContent content, CompositeDisposable compositeDisposable, DisposableObserver<Boolean> disposableObserver);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    void saveAIWatchHistoryDao(AIWatchHistoryDao dao);

    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    void setImageWatchFace(ImageWatchFaceConfig config, CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    Future<?> uploadImageWatchFace(File file, int watchFaceId, FileService.Callback callback);
}
