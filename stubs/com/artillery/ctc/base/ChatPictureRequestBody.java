/* Stand-in for the outside AI cloud service com.artillery.ctc (not served by any registry; the service cannot be reached here). */
package com.artillery.ctc.base;

public class ChatPictureRequestBody {
    public String tid;
    public ChatOverseasPictureParams overseas;

    public static class ChatOverseasPictureParams {
        public String prompt;
        public String style;
        public int width;
        public int height;
        public int image_num;

        public ChatOverseasPictureParams(String prompt) {
            this.prompt = prompt;
        }
    }
}
