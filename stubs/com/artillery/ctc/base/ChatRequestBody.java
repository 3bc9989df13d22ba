/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.base;

import java.util.List;

public class ChatRequestBody {
    public String qid;
    public Data data;

    public static class Data {
        public String prompt;
        public List<Messages> messages;
    }

    public static class Messages {
        public String role;
        public String content;

        public Messages(String role, String content) {
            this.role = role;
            this.content = content;
        }
    }
}
