package com.yc.gloryfitpro.watchface.model;

import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** What the AI watch face screen reads: the watch's picture face, its sizes and the history. */
public interface AIWatchModel {
    void getImageWatchFace(CompositeDisposable compositeDisposable, DisposableObserver<Response<?>> disposableObserver);

    WatchFaceParamsDao queryWatchFaceParamsDao();

    List<AIWatchHistoryDao> queryAIWatchHistoryDao();
}
