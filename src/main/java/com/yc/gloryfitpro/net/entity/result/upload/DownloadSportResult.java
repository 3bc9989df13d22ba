/*
 * The workouts come nested under ret and then datas. Each entry holds only dataFile, the reference
 * to that workout's stored file, returned as the answer sent it.
 */
package com.yc.gloryfitpro.net.entity.result.upload;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;
import java.util.List;

/**
 * Workout history: one stored file per workout.
 */
public class DownloadSportResult extends BaseResultBean {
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
            private String dataFile;

            public String getDataFile() {
                return dataFile;
            }
        }
    }
}
