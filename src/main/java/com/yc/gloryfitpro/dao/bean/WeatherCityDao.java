/*
 * Persists one city entry as a greenDAO entity with an auto-assigned Long key that is separate
 * from the String cityId.
 */
package com.yc.gloryfitpro.dao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Entity of table WEATHER_CITY_DAO; its DAO is com.yc.gloryfitpro.dao.WeatherCityDaoDao.
 */
@Entity
public class WeatherCityDao {

    @Id(autoincrement = true)
    private Long id;
    /**
     * cityId is distinct from the row id; nothing here enforces uniqueness, so the same city can
     * be saved twice under different row ids.
     */
    private String cityId;
    private String cityName;
    /**
     * province is stored as given and may be null.
     */
    private String province;

    public WeatherCityDao() {
    }

    public WeatherCityDao(Long id, String cityId, String cityName, String province) {
        this.id = id;
        this.cityId = cityId;
        this.cityName = cityName;
        this.province = province;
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
}
