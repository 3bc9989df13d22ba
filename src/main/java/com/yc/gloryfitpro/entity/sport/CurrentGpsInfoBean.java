package com.yc.gloryfitpro.entity.sport;

/**
 * The phone's last known position and country, kept in SPDao for the AGPS request.
 */
public class CurrentGpsInfoBean {
    private double longitude;
    private double latitude;
    private String countryCode;

    public CurrentGpsInfoBean(double longitude, double latitude, String countryCode) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.countryCode = countryCode;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getCountryCode() {
        return countryCode;
    }
}
