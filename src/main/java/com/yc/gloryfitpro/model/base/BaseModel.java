package com.yc.gloryfitpro.model.base;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.dao.DaoHelper;
import com.yc.gloryfitpro.dao.GreenDaoHelper;
import com.yc.gloryfitpro.net.NetServiceApi;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRk;
import com.yc.gloryfitpro.rksdk.UteBleConnectionRkImpl;

import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;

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

    /** The connection to a watch of the RK platform. */
    public UteBleConnectionRk getUteBleConnectionRk() {
        return UteBleConnectionRkImpl.getInstance();
    }

    /** The connection to the watch through the app's own SDK. */
    public com.yc.nadalsdk.ble.open.UteBleConnection getUteBleConnection() {
        return com.yc.nadalsdk.ble.open.UteBleClient.getUteBleClient().getUteBleConnection();
    }

    /** The RK platform SDK's connection, for the measurements it runs on the watch. */
    public UteBleConnection getUteBleConnectionUteSdk() {
        return UteBleClient.getUteBleClient().getUteBleConnection();
    }

    /** True while the watch is connected, as MainService last reported it. */
    public boolean isConnect() {
        Integer state = ShareViewModelProvider.get(null, AppCommonViewModel.class).bleConnectState.getValue();
        return state != null && state == 2;
    }

    /** The request body of a server call whose parameters are already encoded as one form string. */
    public RequestBody formData(String content) {
        return RequestBody.create(FORM, content);
    }
}
