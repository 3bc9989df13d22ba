package com.yc.gloryfitpro.watchface.view;

import com.yc.gloryfitpro.bean.aiwatch.AIWatchStyleInfo;
import com.yc.nadalsdk.bean.Response;

import java.util.List;

/** The AI watch face screen: told the watch's picture face and the AI picture styles on offer. */
public interface AIWatchView {
    void getImageWatchFaceResult(Response<?> result);

    void getAIWatchStyleOverseasResult(boolean success, List<AIWatchStyleInfo> list);
}
