package com.yc.gloryfitpro.net.entity.request;

/**
 * Country code request; sent as RSA-encrypted JSON.
 */
public class RequestCountryIsoCodeInfo {
    private String appkey;

    public RequestCountryIsoCodeInfo(String appkey) {
        this.appkey = appkey;
    }
}
