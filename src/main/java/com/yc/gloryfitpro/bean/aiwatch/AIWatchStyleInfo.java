package com.yc.gloryfitpro.bean.aiwatch;

/** One picture style the AI service offers, as its JSON list gives it. */
public class AIWatchStyleInfo {
    private String name;

    public String getName() {
        return name;
    }
}
