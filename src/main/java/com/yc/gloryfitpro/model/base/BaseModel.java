package com.yc.gloryfitpro.model.base;

import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base of the models: the ways to the app server, the local database and the watch.
 */
public abstract class BaseModel {
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /** The app's one Retrofit client for every server call. */
    public NetServiceApi getNetServiceApi() {
        return RetrofitClient.getNetServiceApi();
    }

    /** The app's local database. */
    public DaoHelper getDaoHelper() {
        return GreenDaoHelper.getInstance();
    }

    /** The RK SDK's link to the watch (the mood, pressure and fatigue test). */
    public com.yc.utesdk.ble.open.UteBleConnection getUteBleConnectionUteSdk() {
        return com.yc.utesdk.ble.open.UteBleClient.getUteBleClient().getUteBleConnection();
    }

    /** The request body of a server call whose parameters are already encoded as one form string. */
    public RequestBody formData(String content) {
        return RequestBody.create(FORM, content);
    }
}
