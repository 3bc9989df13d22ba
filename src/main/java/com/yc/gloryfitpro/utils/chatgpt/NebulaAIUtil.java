package com.yc.gloryfitpro.utils.chatgpt;

import com.palmzen.NebulaAi.NebulaAi;

/**
 * Holds the one NebulaAi client the chat models share.
 */
public class NebulaAIUtil {
    private static NebulaAi ai;

    public static synchronized NebulaAi getAi() {
        if (ai == null) {
            ai = new NebulaAi();
        }
        return ai;
    }
}
