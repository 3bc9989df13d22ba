package com.yc.gloryfitpro.utils.gptapi.chat;

import com.yc.gloryfitpro.utils.gptapi.ChatResult;

/**
 * Replies of a cloud chat request.
 */
public interface ChatResultListener {
    void onSuccess(ChatResult result);

    void onFail(int code, String message);
}
