/*
 * Persists a city entry as a greenDAO entity with the same city fields as WeatherCityDao plus a
 * long calendarTimeStamp.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table WEATHER_RECENT_CITY_DAO; its DAO is com.yc.gloryfitpro.dao.WeatherRecentCityDaoDao.
 */
@Entity
public class WeatherRecentCityDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * cityId is not unique here, so repeated saves of one city create separate rows unless callers
     * look it up first.
     */
    private String cityId;
    private String cityName;
    private String province;
    /**
     * A primitive long, wide enough for values beyond the int range, but it defaults to 0 when
     * never set, and nothing here refreshes it.
     */
    private long calendarTimeStamp;

    public WeatherRecentCityDao() {
    }

    /**
     * Arguments are stored in declaration order with no checks.
     */
    public WeatherRecentCityDao(Long id, String cityId, String cityName, String province, long calendarTimeStamp) {
        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
        this.province = province;
        this.calendarTimeStamp = calendarTimeStamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getCalendarTimeStamp() {
        return calendarTimeStamp;
    }

    public void setCalendarTimeStamp(long calendarTimeStamp) {
        this.calendarTimeStamp = calendarTimeStamp;
    }
}
