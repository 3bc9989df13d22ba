/*
 * Collects the summary of one record as a flat set of int fields plus one String, courseId. Each
 * field is written by its own setter with no checks, so values arrive exactly as the caller
 * supplies them. The ints start at 0 and courseId starts at null until set. Fields for different
 * kinds of sport, such as the golf, ski, swim and jump values, sit side by side, and the class
 * never clears the ones that do not fit the type field.
 */
package com.yc.nadalsdk.bean;

public class RecordSummary {
    /**
     * Each int field is 32-bit signed, so a value must fit between -2147483648 and 2147483647.
     * Anything wider has to be narrowed before the setter is called, and the setter cannot tell
     * that this happened.
     */
    private int activeTime;
    private int algType;
    private int anaerobicSportsEffect;
    private int avgCadence;
    private int avgPace;
    private int avgStride;
    private int calorie;
    private int circleNumber;
    /**
     * The only non-int field. It stays null until setCourseId is called, so readers of the field
     * must allow for null.
     */
    private String courseId;
    private int distance;
    /**
     * Stored apart from startTime with no ordering check. A caller that subtracts startTime from
     * endTime gets a negative number if the two were set the other way round; for example, a start
     * of 1600 and an end of 1000 give -600.
     */
    private int endTime;
    private int epoc;
    private int fatConsumption;
    private int fatPercentage;
    private int fatWeight;
    private int fitnessAge;
    /**
     * floorsDown and floorsUp are separate counts. Neither setter changes the other, and the class
     * keeps no total of the two.
     */
    private int floorsDown;
    private int floorsUp;
    private int freeTime;
    private int golfAvgBackSwingTime;
    private int golfAvgDownSwingTime;
    private int golfAvgSwingSpeed;
    private int golfMaxSwingSpeed;
    private int golfSwingCount;
    private int golfTempo;
    private int halfMarathonTime;
    private int heartRateType;
    /**
     * highestAltitude and lowestAltitude are not compared on set, and neither are hrAbsMaxPeak
     * with hrAbsMinPeak or the two blood oxygen fields. A highest value below its lowest partner
     * is stored as is.
     */
    private int highestAltitude;
    private int highestBloodOxygen;
    private int hrAbsMaxPeak;
    private int hrAbsMinPeak;
    private int id;
    private int jumpHeight;
    private int jumpScore;
    private int jumpTimes;
    private int longestStreak;
    private int lowerExtremityStrengthScore;
    private int lowestAltitude;
    private int lowestBloodOxygen;
    private int maxAccelerationScore;
    private int maxCadence;
    private int maxJumpTime;
    private int maxMet;
    private int maxRunSpeed;
    private int moveScore;
    private int pullTime;
    private int recordFlag;
    private int recoveryTime;
    private int runScore;
    private int skiMaxSlopeDegree;
    private int skiMaxSlopePercent;
    private int skiTotalDistance;
    private int skiTotalTime;
    private int speed;
    private int sportsEffect;
    private int sportsLoad;
    private int sportsTime;
    private int startTime;
    private int status;
    private int step;
    private int stepFrequency;
    private int swimAverageSwolf;
    private int swimPoolLength;
    private int swimPullRate;
    private int swimPullTimes;
    private int swimType;
    /**
     * swolfBaseKilometer and swolfBaseMile are held independently; setting one does not convert or
     * update the other.
     */
    private int swolfBaseKilometer;
    private int swolfBaseMile;
    /**
     * targetPercent and targetPercentType are set separately. Nothing here ties a percent value to
     * the type it belongs to or caps it at any range.
     */
    private int targetPercent;
    private int targetPercentType;
    private int temperature;
    private int totalDropHeight;
    private int totalMarathonTime;
    private int totalRiseHeight;
    private int totalScore;
    private int totalTime;
    private int tripTimes;
    private int tripped;
    /**
     * type is a plain int with no effect inside the class. Setting it does not reset or validate
     * the sport-specific fields above.
     */
    private int type;
    private int weather;

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setAlgType(int algType) {
        this.algType = algType;
    }

    public void setAnaerobicSportsEffect(int anaerobicSportsEffect) {
        this.anaerobicSportsEffect = anaerobicSportsEffect;
    }

    public void setAvgCadence(int avgCadence) {
        this.avgCadence = avgCadence;
    }

    public int getAvgPace() {
        return avgPace;
    }

    public void setAvgPace(int avgPace) {
        this.avgPace = avgPace;
    }

    public int getAvgStride() {
        return avgStride;
    }

    public void setAvgStride(int avgStride) {
        this.avgStride = avgStride;
    }

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public void setCircleNumber(int circleNumber) {
        this.circleNumber = circleNumber;
    }

    /**
     * Stores the reference as given, so passing null puts courseId back to null.
     */
    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public void setEpoc(int epoc) {
        this.epoc = epoc;
    }

    public void setFatConsumption(int fatConsumption) {
        this.fatConsumption = fatConsumption;
    }

    public void setFatPercentage(int fatPercentage) {
        this.fatPercentage = fatPercentage;
    }

    public void setFatWeight(int fatWeight) {
        this.fatWeight = fatWeight;
    }

    public void setFitnessAge(int fitnessAge) {
        this.fitnessAge = fitnessAge;
    }

    public int getFloorsDown() {
        return floorsDown;
    }

    public void setFloorsDown(int floorsDown) {
        this.floorsDown = floorsDown;
    }

    public int getFloorsUp() {
        return floorsUp;
    }

    public void setFloorsUp(int floorsUp) {
        this.floorsUp = floorsUp;
    }

    /**
     * freeTime is not linked to activeTime or totalTime; each is set on its own, and changing one
     * leaves the others as they were.
     */
    public int getFreeTime() {
        return freeTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setGolfAvgBackSwingTime(int golfAvgBackSwingTime) {
        this.golfAvgBackSwingTime = golfAvgBackSwingTime;
    }

    public void setGolfAvgDownSwingTime(int golfAvgDownSwingTime) {
        this.golfAvgDownSwingTime = golfAvgDownSwingTime;
    }

    public void setGolfAvgSwingSpeed(int golfAvgSwingSpeed) {
        this.golfAvgSwingSpeed = golfAvgSwingSpeed;
    }

    public void setGolfMaxSwingSpeed(int golfMaxSwingSpeed) {
        this.golfMaxSwingSpeed = golfMaxSwingSpeed;
    }

    public void setGolfSwingCount(int golfSwingCount) {
        this.golfSwingCount = golfSwingCount;
    }

    public void setGolfTempo(int golfTempo) {
        this.golfTempo = golfTempo;
    }

    public void setHalfMarathonTime(int halfMarathonTime) {
        this.halfMarathonTime = halfMarathonTime;
    }

    public void setHeartRateType(int heartRateType) {
        this.heartRateType = heartRateType;
    }

    public int getHighestAltitude() {
        return highestAltitude;
    }

    public void setHighestAltitude(int highestAltitude) {
        this.highestAltitude = highestAltitude;
    }

    public void setHighestBloodOxygen(int highestBloodOxygen) {
        this.highestBloodOxygen = highestBloodOxygen;
    }

    public int getHrAbsMaxPeak() {
        return hrAbsMaxPeak;
    }

    public void setHrAbsMaxPeak(int hrAbsMaxPeak) {
        this.hrAbsMaxPeak = hrAbsMaxPeak;
    }

    public int getHrAbsMinPeak() {
        return hrAbsMinPeak;
    }

    public void setHrAbsMinPeak(int hrAbsMinPeak) {
        this.hrAbsMinPeak = hrAbsMinPeak;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpHeight(int jumpHeight) {
        this.jumpHeight = jumpHeight;
    }

    public void setJumpScore(int jumpScore) {
        this.jumpScore = jumpScore;
    }

    public void setJumpTimes(int jumpTimes) {
        this.jumpTimes = jumpTimes;
    }

    public int getLongestStreak() {
        return longestStreak;
    }

    public void setLongestStreak(int longestStreak) {
        this.longestStreak = longestStreak;
    }

    public void setLowerExtremityStrengthScore(int lowerExtremityStrengthScore) {
        this.lowerExtremityStrengthScore = lowerExtremityStrengthScore;
    }

    public int getLowestAltitude() {
        return lowestAltitude;
    }

    public void setLowestAltitude(int lowestAltitude) {
        this.lowestAltitude = lowestAltitude;
    }

    public void setLowestBloodOxygen(int lowestBloodOxygen) {
        this.lowestBloodOxygen = lowestBloodOxygen;
    }

    public void setMaxAccelerationScore(int maxAccelerationScore) {
        this.maxAccelerationScore = maxAccelerationScore;
    }

    public void setMaxCadence(int maxCadence) {
        this.maxCadence = maxCadence;
    }

    public void setMaxJumpTime(int maxJumpTime) {
        this.maxJumpTime = maxJumpTime;
    }

    public void setMaxMet(int maxMet) {
        this.maxMet = maxMet;
    }

    public void setMaxRunSpeed(int maxRunSpeed) {
        this.maxRunSpeed = maxRunSpeed;
    }

    public void setMoveScore(int moveScore) {
        this.moveScore = moveScore;
    }

    public int getPullTime() {
        return pullTime;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public void setRecordFlag(int recordFlag) {
        this.recordFlag = recordFlag;
    }

    public void setRecoveryTime(int recoveryTime) {
        this.recoveryTime = recoveryTime;
    }

    public void setRunScore(int runScore) {
        this.runScore = runScore;
    }

    public void setSkiMaxSlopeDegree(int skiMaxSlopeDegree) {
        this.skiMaxSlopeDegree = skiMaxSlopeDegree;
    }

    public void setSkiMaxSlopePercent(int skiMaxSlopePercent) {
        this.skiMaxSlopePercent = skiMaxSlopePercent;
    }

    public void setSkiTotalDistance(int skiTotalDistance) {
        this.skiTotalDistance = skiTotalDistance;
    }

    public void setSkiTotalTime(int skiTotalTime) {
        this.skiTotalTime = skiTotalTime;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSportsEffect(int sportsEffect) {
        this.sportsEffect = sportsEffect;
    }

    public void setSportsLoad(int sportsLoad) {
        this.sportsLoad = sportsLoad;
    }

    public void setSportsTime(int sportsTime) {
        this.sportsTime = sportsTime;
    }

    public int getStartTime() {
        return startTime;
    }

    /**
     * Accepts any int, including a value later than endTime. The pair is only as consistent as the
     * caller keeps it.
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    /**
     * stepFrequency and step are stored separately, so this value is not derived from step or from
     * the time fields.
     */
    public int getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    /**
     * Returns the stored swimAverageSwolf. Nothing here recomputes it from swimPullTimes,
     * swimPoolLength or the times.
     */
    public int getSwimAverageSwolf() {
        return swimAverageSwolf;
    }

    public void setSwimAverageSwolf(int swimAverageSwolf) {
        this.swimAverageSwolf = swimAverageSwolf;
    }

    public void setSwimPoolLength(int swimPoolLength) {
        this.swimPoolLength = swimPoolLength;
    }

    public int getSwimPullRate() {
        return swimPullRate;
    }

    public void setSwimPullRate(int swimPullRate) {
        this.swimPullRate = swimPullRate;
    }

    public int getSwimPullTimes() {
        return swimPullTimes;
    }

    public void setSwimPullTimes(int swimPullTimes) {
        this.swimPullTimes = swimPullTimes;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    public void setSwolfBaseKilometer(int swolfBaseKilometer) {
        this.swolfBaseKilometer = swolfBaseKilometer;
    }

    public void setSwolfBaseMile(int swolfBaseMile) {
        this.swolfBaseMile = swolfBaseMile;
    }

    public void setTargetPercent(int targetPercent) {
        this.targetPercent = targetPercent;
    }

    public void setTargetPercentType(int targetPercentType) {
        this.targetPercentType = targetPercentType;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTotalDropHeight(int totalDropHeight) {
        this.totalDropHeight = totalDropHeight;
    }

    public void setTotalMarathonTime(int totalMarathonTime) {
        this.totalMarathonTime = totalMarathonTime;
    }

    public void setTotalRiseHeight(int totalRiseHeight) {
        this.totalRiseHeight = totalRiseHeight;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    /**
     * Returns totalTime as stored. It is not computed from startTime, endTime, activeTime or
     * freeTime, so it can disagree with them.
     */
    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * tripTimes and tripped are separate ints, and setting one leaves the other unchanged.
     */
    public int getTripTimes() {
        return tripTimes;
    }

    public void setTripTimes(int tripTimes) {
        this.tripTimes = tripTimes;
    }

    public int getTripped() {
        return tripped;
    }

    public void setTripped(int tripped) {
        this.tripped = tripped;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores weather as given with no range check. It has no link to temperature, which is held in
     * its own field.
     */
    public void setWeather(int weather) {
        this.weather = weather;
    }
}
