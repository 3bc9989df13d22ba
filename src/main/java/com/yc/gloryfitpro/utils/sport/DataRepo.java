/*
 * Keeps one shared, in-memory store of the linked device's type and connection status, together
 * with the latest step, calorie, distance, heart, weather, swim and count readings. Callers get
 * the single instance through getInstance and then read or overwrite each value through its plain
 * getter and setter. Nothing here checks or saves the values, so they last only as long as the
 * process. The device-link and heart checks at the end return fixed answers and do not read the
 * stored type or status.
 */
package com.yc.gloryfitpro.utils.sport;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

public class DataRepo {
    private static DataRepo dataRepo;
    private String TAG = "DataRepo";
    /**
     * Starts as Bracelet and Linked until a caller sets otherwise; isBraceletLinked and
     * isHeadSetLinked do not read this field or devStatus.
     */
    private Config.DevType devType = Config.DevType.Bracelet;
    private Config.DevStatus devStatus = Config.DevStatus.Linked;
    private int currentStep = 0;
    private int currentCalories = 0;
    private float currentDistance = 0;
    private int currentHeart = 0;
    private int currentWeather = 20;
    private int currentIvWeatherId = 0;
    private int currentWeatherQuality = 0;
    private int currentSwimCount = 0;
    private int currentCount = 0;


    Random random = new Random();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private DataRepo() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one set of values.
     */
    public static DataRepo getInstance() {
        if (dataRepo == null) {
            dataRepo = new DataRepo();
        }
        return dataRepo;
    }

    public Config.DevType getLinkedDevType() {
        return devType;
    }

    public void setLinkedDevType(Config.DevType devType) {
        this.devType = devType;
    }

    public Config.DevStatus getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(Config.DevStatus devStatus) {
        this.devStatus = devStatus;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
    }

    public int getCurrentCalories() {
        return currentCalories;
    }

    public void setCurrentCalories(int currentCalories) {
        this.currentCalories = currentCalories;
    }

    public float getCurrentDistance() {
        return currentDistance;
    }

    /**
     * Takes an int and widens it into the float field, so a value set here has no fractional part.
     */
    public void setCurrentDistance(int currentDistance) {
        this.currentDistance = currentDistance;
    }

    public int getCurrentHeart() {
        return currentHeart;
    }

    public void setCurrentHeart(int currentHeart) {
        this.currentHeart = currentHeart;
    }

    public int getCurrentWeather() {
        return currentWeather;
    }

    public void setCurrentWeather(int currentWeather) {
        this.currentWeather = currentWeather;
    }

    public int getCurrentIvWeatherId() {
        return currentIvWeatherId;
    }

    public void setCurrentIvWeatherId(int currentIvWeatherId) {
        this.currentIvWeatherId = currentIvWeatherId;
    }

    public int getCurrentWeatherQuality() {
        return currentWeatherQuality;
    }

    public void setCurrentWeatherQuality(int currentWeatherQuality) {
        this.currentWeatherQuality = currentWeatherQuality;
    }

    public int getCurrentSwimCount() {
        return currentSwimCount;
    }

    public void setCurrentSwimCount(int currentSwimCount) {
        this.currentSwimCount = currentSwimCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public void setCurrentCount(int currentCount) {
        this.currentCount = currentCount;
    }

    /**
     * Answers false whatever devType or devStatus hold; setLinkedDevType and setDevStatus have no
     * effect on it.
     */
    public boolean isBraceletLinked() {
        return false;
    }

    public boolean isHeadSetLinked() {
        return false;
    }

    /**
     * Always reports heart support, while noticeHeartAlarm below takes no action.
     */
    public boolean isSupportHeart() {
        return true;
    }

    public void noticeHeartAlarm() {
    }


}
