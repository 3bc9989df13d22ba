package com.yc.gloryfitpro.net.entity.result.strava;

/**
 * Strava token answer (also the answer of deauthorize and activity creation).
 */
public class StravaOauthTokenResult {
    private String token_type;
    private String access_token;
    private String refresh_token;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
