package com.yc.gloryfitpro.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.gloryfitpro.MyApplication;

/**
 * The app's settings in one SharedPreferences file: each value is kept under one key, so the value
 * a setter stores is the value its getter reads.
 */
public class SPDao {
    private static final String FILE_NAME = "gloryfit_sp";

    private static final String FIRST_OPEN_APP = "first_open_app";
    private static final String LAST_CONNECT_BLE_PRODUCT_NAME = "last_connect_ble_product_name";

    private static volatile SPDao instance;
    private final SharedPreferences sp;

    private SPDao(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPDao getInstance() {
        if (instance == null) {
            synchronized (SPDao.class) {
                if (instance == null) {
                    instance = new SPDao(MyApplication.getContext());
                }
            }
        }
        return instance;
    }

    /** True until the user has been through the first-open flow. */
    public boolean getFirstOpenApp() {
        return sp.getBoolean(FIRST_OPEN_APP, true);
    }

    public void setFirstOpenApp(boolean firstOpen) {
        sp.edit().putBoolean(FIRST_OPEN_APP, firstOpen).apply();
    }

    public String getLastConnectBleProductName() {
        return sp.getString(LAST_CONNECT_BLE_PRODUCT_NAME, "");
    }

    public void setLastConnectBleProductName(String name) {
        sp.edit().putString(LAST_CONNECT_BLE_PRODUCT_NAME, name).apply();
    }
}
