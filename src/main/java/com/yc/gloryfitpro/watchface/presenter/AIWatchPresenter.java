/*
 * Supplies the AI watch-face list screen with three things. The first is the watch's current
 * image-face info, which is forwarded as-is to the view. The second is the history of generated
 * images, rebuilt from database records by decoding each original file. The third is the list of
 * drawing styles, which is fetched from the network and parsed from JSON. Style results always
 * reach the view on the main thread, with a success flag and a list that is null when the reply is
 * empty or fails to parse.
 */
package com.yc.gloryfitpro.watchface.presenter;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.artillery.ctc.interfaces.ISimpleCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.dao.bean.AIWatchHistoryDao;
import com.yc.gloryfitpro.dao.bean.WatchFaceParamsDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.presenter.base.BasePresenter;
import com.yc.gloryfitpro.utils.gptapi.GptApiBaiDuUtils;
import com.yc.gloryfitpro.watchface.model.AIWatchModel;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;
import com.yc.nadalsdk.bean.Response;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * AI功能列表
 */
public class AIWatchPresenter extends BasePresenter<AIWatchModel, AIWatchView> {

    public AIWatchPresenter(AIWatchModel model, AIWatchView iView) {
        super(model, iView);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 获取当前表盘信息
     */
    public void getImageWatchFace() {
        mModel.getImageWatchFace(mCompositeDisposable, new BaseDisposableObserver<Response<?>>() {
            @Override
            public void onNext(Response<?> result) {
                UteLog.e("getImageWatchFace onNext = " + new Gson().toJson(result));
                // Every response is forwarded, including failures, so the view must check success
                // itself.
                mView.getImageWatchFaceResult(result);
            }
        });
    }

    /**
     * 获取当前的参数
     */
    public WatchFaceParamsDao queryWatchFaceParamsDao() {
        return mModel.queryWatchFaceParamsDao();
    }

    public List<AIWatchHistoryInfo> getAIWatchHistoryInfoList() {
        List<AIWatchHistoryInfo> list = new ArrayList<>();
        //获取所有的数据
        List<AIWatchHistoryDao> aiWatchHistoryDaoList = queryAIWatchHistoryDao();
        // A null or empty query result gives an empty list, never null.
        if (aiWatchHistoryDaoList != null && aiWatchHistoryDaoList.size() > 0) {
            for (int i = 0; i < aiWatchHistoryDaoList.size(); i++) {
                AIWatchHistoryInfo info = new AIWatchHistoryInfo();
                AIWatchHistoryDao dao = aiWatchHistoryDaoList.get(i);
                String fileName = dao.getFileName();
                String filePath = dao.getFilePath();
                // Each image is decoded synchronously on the calling thread; a file that cannot be
                // decoded gives a null bitmap, but the entry is still added.
                info.setBitmap(BitmapFactory.decodeFile(filePath + "/" + fileName));
                info.setFileName(fileName);
                info.setFilePath(filePath);
                list.add(info);
            }
        }

        return list;
    }

    private List<AIWatchHistoryDao> queryAIWatchHistoryDao() {
        return mModel.queryAIWatchHistoryDao();
    }

    public void getAIWatchStyleOverseas() {
        GptApiBaiDuUtils.getAIWatchStyleOverseas(3, mISimpleCallback);
    }

    private final ISimpleCallback mISimpleCallback = message -> {
        //接口异步回调，切换到主线程回调界面
        boolean success = false;
        List<AIWatchStyleInfo> list = null;
        // An empty reply leaves success false and the list null, as does a parse exception.
        if (!TextUtils.isEmpty(message)) {
            try {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AIWatchStyleInfo>>() {
                }.getType();
                list = gson.fromJson(message, type);
                success = true;
            } catch (Exception e) {
                UteLog.e("getAIWatchStyleOverseas parse error = " + e);
            }
        }
        // Copies into final locals so the main-thread lambda can capture them.
        boolean finalSuccess = success;
        List<AIWatchStyleInfo> finalList = list;
        Observable.just(true).observeOn(AndroidSchedulers.mainThread()).subscribe(so -> {
            mView.getAIWatchStyleOverseasResult(finalSuccess, finalList);
        });
    };
}
