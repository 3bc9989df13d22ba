/*
 * The answer nests ret, then a datas list of days, each with its datetime and a dataArray of
 * readings. Gson fills every level and leaves an omitted list null.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import java.util.List;

/**
 * Blood oxygen history by day.
 */
public class DownloadOxygenResult extends BaseResultBean {
    private RetBean ret;

    public RetBean getRet() {
        return ret;
    }

    public static class RetBean {
        private List<DatasBean> datas;

        public List<DatasBean> getDatas() {
            return datas;
        }

        public static class DatasBean {
            private String datetime;
            private List<DataArrayBean> dataArray;

            public String getDatetime() {
                return datetime;
            }

            public List<DataArrayBean> getDataArray() {
                return dataArray;
            }

            /**
             * Each reading pairs a time string with an int value, and a value missing from the
             * answer reads as 0.
             */
            public static class DataArrayBean {
                private String time;
                private int value;

                public String getTime() {
                    return time;
                }

                public int getValue() {
                    return value;
                }
            }
        }
    }
}
