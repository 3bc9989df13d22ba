/*
 * The days come nested two levels deep, under ret and then datas. Each entry keeps its heart rate
 * values as the single string bpmArray, returned as sent and not split into numbers.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import java.util.List;

/**
 * Heart rate history: one stored object per day.
 */
public class DownloadHeartRateResult extends BaseResultBean {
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
            private String bpmArray;

            public String getBpmArray() {
                return bpmArray;
            }
        }
    }
}
