/*
 * Gson fills datas from the answer's array, and each entry pairs a file name with its URL. If the
 * answer has no such array, datas stays null rather than empty.
 */
package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * AGPS files offered for the watch.
 */
public class AgpsFileResult extends BaseResultBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String filename;
        private String url;

        public String getFilename() {
            return filename;
        }

        public String getUrl() {
            return url;
        }
    }
}
