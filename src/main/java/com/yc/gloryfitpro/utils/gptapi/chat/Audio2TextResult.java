package com.yc.gloryfitpro.utils.gptapi.chat;

import java.util.List;

/**
 * Speech recognition of one audio file: the candidate texts, best first.
 */
public class Audio2TextResult {
    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
