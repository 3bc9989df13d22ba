package com.yc.gloryfitpro.ui.view.main.home;

import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import java.util.List;

/**
 * The AI chat screen as its presenters see it.
 */
public interface ChatGPTView {
    void queryAllChatGptDaoResult(List<ChatGptDao> chatGptDaos);

    void resultCheckTodo(List<ChatGptDao> chatGptDaos);

    /** A question was asked while the previous one is still being answered. */
    void isChatGpting();

    void newQuestion(ChatGptDao chatGptDao);

    void newQuestionResult(ChatGptDao chatGptDao);

    /** time 1: content is the recognised text; -1: content is the failure message. */
    void onRecordingResult(boolean is2Device, String content, int time);

    /** state 1: filePath is the decoded PCM file; 2: decoding failed. */
    void byteDataToPcmFileResult(int state, String filePath);
}
