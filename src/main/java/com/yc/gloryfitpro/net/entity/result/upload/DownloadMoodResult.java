/*
 * The answer nests ret, then a datas list with one entry per day. Each entry names its datetime
 * and holds a dataArray of timed readings. Gson fills every level, and any list the answer omits
 * stays null.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import java.util.List;

/**
 * Mood, pressure and fatigue history by day.
 */
public class DownloadMoodResult extends BaseResultBean {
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
             * Each reading has its time as a string, a type code, and the mood, pressure and
             * fatigue scores. The scores are primitive ints, so a score missing from the answer
             * reads as 0, not null, and cannot be told apart from a real 0.
             */
            public static class DataArrayBean {
                private String time;
                private int type;
                private int mood;
                private int pressure;
                private int fatigue;

                public String getTime() {
                    return time;
                }

                public int getType() {
                    return type;
                }

                public int getMood() {
                    return mood;
                }

                public int getPressure() {
                    return pressure;
                }

                public int getFatigue() {
                    return fatigue;
                }
            }
        }
    }
}
