/*
 * Holds one GPS track: a time span, a file size and a list of DataItem points. Each DataItem
 * carries thirteen int values, including position in two coordinate forms, altitude, bearing,
 * speed, accuracy and distances, and each is set by its own setter with no checks. The outer
 * startTime and endTime are not computed from the points, so they stay whatever the caller sets.
 */
package com.yc.nadalsdk.bean;

import java.util.List;

public class RecordGpsInfo {
    /**
     * Null until setDataItemList is called. The list is kept by reference, not copied, so
     * getDataItemList returns the same object the caller passed in.
     */
    private List<RecordGpsInfo.DataItem> dataItemList;
    private int endTime;
    private int fileSize;
    private int startTime;

    public List<RecordGpsInfo.DataItem> getDataItemList() {
        return dataItemList;
    }

    public void setDataItemList(List<RecordGpsInfo.DataItem> dataItemList) {
        this.dataItemList = dataItemList;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public static class DataItem {
        private int accuracy;
        private int altitude;
        private int bearing;
        /**
         * distance and totalDistance are independent fields. Setting distance does not add it into
         * totalDistance, so any running sum must be built by the caller.
         */
        private int distance;
        private int endTime;
        /**
         * The gcj02 pair and the gps pair are stored side by side, and neither is converted from
         * the other, so each of the four setters needs its own value.
         */
        private int gcj02Latitude;
        private int gcj02Longitude;
        private int gpsLatitude;
        private int gpsLongitude;
        private int speed;
        /**
         * A point's startTime, endTime and timeStamp are separate values with no ordering check
         * between them.
         */
        private int startTime;
        private int timeStamp;
        private int totalDistance;

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getAltitude() {
            return altitude;
        }

        public void setAltitude(int altitude) {
            this.altitude = altitude;
        }

        public int getBearing() {
            return bearing;
        }

        public void setBearing(int bearing) {
            this.bearing = bearing;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        public int getGcj02Latitude() {
            return gcj02Latitude;
        }

        public void setGcj02Latitude(int gcj02Latitude) {
            this.gcj02Latitude = gcj02Latitude;
        }

        public int getGcj02Longitude() {
            return gcj02Longitude;
        }

        public void setGcj02Longitude(int gcj02Longitude) {
            this.gcj02Longitude = gcj02Longitude;
        }

        public int getGpsLatitude() {
            return gpsLatitude;
        }

        public void setGpsLatitude(int gpsLatitude) {
            this.gpsLatitude = gpsLatitude;
        }

        public int getGpsLongitude() {
            return gpsLongitude;
        }

        public void setGpsLongitude(int gpsLongitude) {
            this.gpsLongitude = gpsLongitude;
        }

        public int getSpeed() {
            return speed;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        public int getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(int timeStamp) {
            this.timeStamp = timeStamp;
        }

        public int getTotalDistance() {
            return totalDistance;
        }

        public void setTotalDistance(int totalDistance) {
            this.totalDistance = totalDistance;
        }
    }
}
