/*
 * Lists AI watch faces on a DeviceListActivity screen. init builds the presenter, shows the saved
 * pictures' file names at once, then asks for the image watch face and the overseas styles. When
 * the styles arrive, the rows are shown again as history followed by style names. The presenter is
 * unsubscribed in onDestroy.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchHistoryInfo;
import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.gloryfitpro.watchface.model.AIWatchBgModelImpl;
import com.yc.gloryfitpro.watchface.presenter.AIWatchPresenter;
import com.yc.gloryfitpro.watchface.view.AIWatchView;
import com.yc.nadalsdk.bean.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The AI watch faces: the pictures made before (history) and the AI picture styles on offer, as
 * the presenter reports them.
 */
public class AIWatchActivity extends DeviceListActivity implements AIWatchView {
    private AIWatchPresenter mPresenter;
    /**
     * Kept so the style answer can be added after the history rows instead of replacing them.
     */
    private final List<String> historyRows = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.ai_watch_title_text;
    }

    @Override
    protected void init() {
        mPresenter = new AIWatchPresenter(new AIWatchBgModelImpl(), this);
        for (AIWatchHistoryInfo info : mPresenter.getAIWatchHistoryInfoList()) {
            historyRows.add(info.getFileName());
        }
        // History appears at once, before the style request answers.
        setRows(historyRows, getString(R.string.ai_watch_none));
        mPresenter.getImageWatchFace();
        mPresenter.getAIWatchStyleOverseas();
    }

    /**
     * The image watch face answer changes nothing on this screen.
     */
    @Override
    public void getImageWatchFaceResult(Response<?> result) {
    }

    @Override
    public void getAIWatchStyleOverseasResult(boolean success, List<AIWatchStyleInfo> list) {
        // A fresh list is built each time, so a repeated answer does not pile onto historyRows. On
        // failure or a null list only the history is shown.
        List<String> all = new ArrayList<>(historyRows);
        if (success && list != null) {
            for (AIWatchStyleInfo info : list) {
                all.add(info.getName());
            }
        }
        setRows(all, getString(R.string.ai_watch_none));
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in init, so it is released here before the base teardown.
        mPresenter.unSubscribe();
        super.onDestroy();
    }
}
