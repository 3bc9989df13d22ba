/*
 * Plain holder for one located place: whoever locates it fills the fields through the setters, and
 * readers get them back through the getters. Nothing is computed or checked here, so every string
 * may be null and each coordinate stays 0.0 until it is set.
 */
package com.yc.gloryfitpro.bean;

/**
 * A located place: names as the locator gave them, the country code and the coordinates.
 */
public class CityInfo {
    /**
     * Stored exactly as set; the class never derives it from countryCode, so the flag and the code
     * can disagree.
     */
    private boolean inChina;
    private String countryCode;
    private String countryZh;
    private String provinceZh;
    private String cityZh;
    private String districtZh;
    /**
     * An instance whose coordinates were never set reads 0.0 for both, which looks the same as a
     * real point at longitude 0, latitude 0.
     */
    private double longitude;
    private double latitude;

    public boolean isInChina() {
        return inChina;
    }

    public void setInChina(boolean inChina) {
        this.inChina = inChina;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryZh() {
        return countryZh;
    }

    public void setCountryZh(String countryZh) {
        this.countryZh = countryZh;
    }

    public String getProvinceZh() {
        return provinceZh;
    }

    public void setProvinceZh(String provinceZh) {
        this.provinceZh = provinceZh;
    }

    public String getCityZh() {
        return cityZh;
    }

    public void setCityZh(String cityZh) {
        this.cityZh = cityZh;
    }

    public String getDistrictZh() {
        return districtZh;
    }

    public void setDistrictZh(String districtZh) {
        this.districtZh = districtZh;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
