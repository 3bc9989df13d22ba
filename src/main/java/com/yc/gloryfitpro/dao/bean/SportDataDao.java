/*
 * Persists the summary of one sport session as a flat greenDAO entity: three date strings, a type
 * code and many counters, rates and extremes, each in its own column. Values go in through the
 * all-argument constructor or the setters and come out through the getters unchanged, with no
 * conversion and no cross-field checks. Primitive fields that are never set stay at 0 or 0.0f.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table SPORT_DATA_DAO; its DAO is com.yc.gloryfitpro.dao.SportDataDaoDao.
 */
@Entity
public class SportDataDao {

    /**
     * Null until the row is inserted; with autoincrement the database then assigns it.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * calendar, startDate and endDate are free-form Strings; nothing here parses them or checks
     * that endDate follows startDate.
     */
    private String calendar;
    private String startDate;
    private String endDate;
    /**
     * sportsType is an opaque int code, and the class does not restrict which of the fields below
     * may be set for a given code.
     */
    private int sportsType;
    private int step;
    /**
     * distance and calories are floats while step is an int, so only these two keep fractional
     * values.
     */
    private float distance;
    private float calories;
    /**
     * duration is a plain int with no unit or bound enforced here.
     */
    private int duration;
    /**
     * heart, maxHeart and minHeart are stored independently; the class does not keep minHeart <=
     * heart <= maxHeart, so callers own that ordering, and a 0 may simply mean the value was never
     * set.
     */
    private int heart;
    private int maxHeart;
    private int minHeart;
    /**
     * count and frequency are generic ints beside the more specific tripped and jumpRopeFrequency
     * further down; nothing here links them.
     */
    private int count;
    private int frequency;
    /**
     * pace and the four speed fields are floats; as with the heart fields, minSpeed and maxSpeed
     * are not checked against each other or against realSpeed.
     */
    private float pace;
    private float realSpeed;
    private float verSpeed;
    private float maxSpeed;
    private float minSpeed;
    /**
     * From stride on, every remaining field is an int.
     */
    private int stride;
    /**
     * longestStreak and curConsecutiveTimes are separate counters; nothing here ensures that the
     * current count stays at or below the longest.
     */
    private int longestStreak;
    private int curConsecutiveTimes;
    private int tripped;
    private int jumpRopeFrequency;
    /**
     * swimType is an int code like sportsType, and its values are not defined here.
     */
    private int swimType;
    private int swimPoolLength;
    private int tripTimes;
    private int swimAverageSwolf;
    /**
     * altitude, highestAltitude and lowestAltitude have no ordering check, and totalRiseHeight and
     * totalDropHeight are not derived from them, so each must be set explicitly.
     */
    private int altitude;
    private int highestAltitude;
    private int lowestAltitude;
    private int totalRiseHeight;
    private int totalDropHeight;
    /**
     * floorsUp and floorsDown are independent counters with no link to the height totals above.
     */
    private int floorsUp;
    private int floorsDown;
    /**
     * pullTime and freeTime are plain ints that the class does not relate to duration.
     */
    private int pullTime;
    private int freeTime;

    public SportDataDao() {
    }

    /**
     * Takes all 37 values in field declaration order; with this many int and float parameters side
     * by side, a swapped argument still compiles, so any new field must go in at the matching
     * position in both the field list and this parameter list.
     */
    public SportDataDao(Long id, String calendar, String startDate, String endDate, int sportsType, int step, float distance, float calories, int duration, int heart, int maxHeart, int minHeart, int count, int frequency, float pace, float realSpeed, float verSpeed, float maxSpeed, float minSpeed, int stride, int longestStreak, int curConsecutiveTimes, int tripped, int jumpRopeFrequency, int swimType, int swimPoolLength, int tripTimes, int swimAverageSwolf, int altitude, int highestAltitude, int lowestAltitude, int totalRiseHeight, int totalDropHeight, int floorsUp, int floorsDown, int pullTime, int freeTime) {
        this.id = id;
        this.calendar = calendar;
        this.startDate = startDate;
        this.endDate = endDate;
        this.sportsType = sportsType;
        this.step = step;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
        this.heart = heart;
        this.maxHeart = maxHeart;
        this.minHeart = minHeart;
        this.count = count;
        this.frequency = frequency;
        this.pace = pace;
        this.realSpeed = realSpeed;
        this.verSpeed = verSpeed;
        this.maxSpeed = maxSpeed;
        this.minSpeed = minSpeed;
        this.stride = stride;
        this.longestStreak = longestStreak;
        this.curConsecutiveTimes = curConsecutiveTimes;
        this.tripped = tripped;
        this.jumpRopeFrequency = jumpRopeFrequency;
        this.swimType = swimType;
        this.swimPoolLength = swimPoolLength;
        this.tripTimes = tripTimes;
        this.swimAverageSwolf = swimAverageSwolf;
        this.altitude = altitude;
        this.highestAltitude = highestAltitude;
        this.lowestAltitude = lowestAltitude;
        this.totalRiseHeight = totalRiseHeight;
        this.totalDropHeight = totalDropHeight;
        this.floorsUp = floorsUp;
        this.floorsDown = floorsDown;
        this.pullTime = pullTime;
        this.freeTime = freeTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSportsType() {
        return sportsType;
    }

    public void setSportsType(int sportsType) {
        this.sportsType = sportsType;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * Returned as stored; no rounding is applied to the float value.
     */
    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    /**
     * Returns the stored value, which is 0 if it was never set; it is not a computed maximum.
     */
    public int getMaxHeart() {
        return maxHeart;
    }

    public void setMaxHeart(int maxHeart) {
        this.maxHeart = maxHeart;
    }

    public int getMinHeart() {
        return minHeart;
    }

    public void setMinHeart(int minHeart) {
        this.minHeart = minHeart;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    /**
     * pace is returned unchanged; it is not computed from distance and duration.
     */
    public float getPace() {
        return pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public float getRealSpeed() {
        return realSpeed;
    }

    public void setRealSpeed(float realSpeed) {
        this.realSpeed = realSpeed;
    }

    public float getVerSpeed() {
        return verSpeed;
    }

    public void setVerSpeed(float verSpeed) {
        this.verSpeed = verSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public int getCurConsecutiveTimes() {
        return curConsecutiveTimes;
    }

    public void setCurConsecutiveTimes(int curConsecutiveTimes) {
        this.curConsecutiveTimes = curConsecutiveTimes;
    }

    public int getTripped() {
        return tripped;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public int getJumpRopeFrequency() {
        return jumpRopeFrequency;
    }

    public void setJumpRopeFrequency(int jumpRopeFrequency) {
        this.jumpRopeFrequency = jumpRopeFrequency;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public int getSwimPoolLength() {
        return swimPoolLength;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public int getTripTimes() {
        return tripTimes;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public int getAltitude() {
        return altitude;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    /**
     * Returned as stored, not recomputed from altitude.
     */
    public int getHighestAltitude() {
        return highestAltitude;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    /**
     * Returns the stored total, which is not derived from the altitude fields.
     */
    public int getTotalRiseHeight() {
        return totalRiseHeight;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public int getTotalDropHeight() {
        return totalDropHeight;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public int getFloorsUp() {
        return floorsUp;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    public int getFloorsDown() {
        return floorsDown;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public int getPullTime() {
        return pullTime;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    /**
     * Like every setter here it assigns without validation, so negative values are accepted.
     */
    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }
}
