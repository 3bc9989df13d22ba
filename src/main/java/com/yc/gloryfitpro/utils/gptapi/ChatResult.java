package com.yc.gloryfitpro.utils.gptapi;

/**
 * One reply of the cloud chat: the question id it answers, ended == 1 on the last part, and the
 * answer text so far.
 */
public class ChatResult {
    private String qid;
    private int ended;
    private Data data;

    public String getQid() {
        return qid;
    }

    public int getEnded() {
        return ended;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private String answer;

        public String getAnswer() {
            return answer;
        }
    }
}
